// Stand-in for the Bukkit API: what the plug-in asks of the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    /** The online player with this name, or else the only one whose name starts with it. */
    Player getPlayer(String name);

    /** The online player with exactly this name, or null. */
    Player getPlayerExact(String name);

    void broadcastMessage(String message);

    BanList getBanList(BanList.Type type);

    PluginManager getPluginManager();

    /** The command that plugin.yml declares under this name, or null. */
    PluginCommand getPluginCommand(String name);
}
