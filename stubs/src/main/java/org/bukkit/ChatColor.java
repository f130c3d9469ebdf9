// Stand-in for the Bukkit API: a chat colour prints as the section sign and its code letter.
package org.bukkit;

public enum ChatColor {
    RED('c'), GOLD('6'), AQUA('b'), YELLOW('e'), DARK_RED('4'), BLUE('9');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
