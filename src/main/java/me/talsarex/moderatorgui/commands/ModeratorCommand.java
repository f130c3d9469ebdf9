package me.talsarex.moderatorgui.commands;

import me.talsarex.moderatorgui.ModeratorGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /mgui. A player gets the player list, which checks moderatorgui.mgui itself; any
 * other sender, such as the console, is told that the menu is for players.
 */
public class ModeratorCommand implements CommandExecutor {

    ModeratorGUI plugin;

    public ModeratorCommand(ModeratorGUI plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            plugin.openBanMenu((Player) sender);
        } else sender.sendMessage(ChatColor.RED + "Only players can use this menu!");
        return true;
    }
}
