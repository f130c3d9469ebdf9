/*
 * Runs a set of moderation chest menus and blocks chat from muted players. onMenuClick tells the
 * menus apart by their colored titles and reads the target's name from the item in slot 0 of the
 * clicked inventory. It then acts on the clicked item's material: it opens the next menu through
 * the plugin, bans by name with an expiry, kicks, warns, or toggles a mute. onPlayerChat reads the
 * muted list that onMenuClick fills. Clicks inside a recognised menu are cancelled so its items
 * stay put, while clicks in any other inventory are left untouched.
 */
package me.talsarex.moderatorgui.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import me.talsarex.moderatorgui.ModeratorGUI;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BanInventoryEvent implements Listener {

    /**
     * The owning plugin, used only to open the follow-up menus (ban menu, punishments, timestamps,
     * kick and warn reasons), so every menu transition goes through it.
     */
    ModeratorGUI plugin;

    /**
     * Mutes live only in this in-memory list of player UUIDs, so a mute holds when the player
     * rejoins. Nothing persists them across restarts or plugin reloads. The list is written by
     * onMenuClick and read by onPlayerChat, which Bukkit may call off the main server thread, so
     * it is synchronized.
     */
    private List<UUID> muted = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keeps the plugin reference so click handling can hand the clicker and target to the plugin's
     * menu-opening methods.
     */
    public BanInventoryEvent(ModeratorGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles every inventory click on the server and is a no-op unless the view title matches one
     * of the five menu titles below. The branch chosen decides what the clicked item's material
     * means.
     */
    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {

        //Get player attributes and chest attributes
        // A click outside the window has no clicked inventory, and slot 0 of another inventory may
        // be empty. Neither names a target, so such a click is left alone.
        if (e.getClickedInventory() == null || e.getClickedInventory().getItem(0) == null) {
            return;
        }
        // The target is whatever display name the slot-0 item carries, so the menus that reach the
        // later branches must put the target's head or name item in slot 0. The name is resolved
        // afresh on every click.
        String targetName = e.getClickedInventory().getItem(0).getItemMeta().getDisplayName();
        // getWhoClicked returns a HumanEntity; the cast assumes the clicker is a Player, which is
        // the case for players using these menus.
        Player player = (Player)e.getWhoClicked();
        // An exact, case-sensitive name match against online players, unlike the looser getPlayer
        // lookup used in the player list branch.
        Player target = Bukkit.getServer().getPlayerExact(targetName);

        //Times for bantimestamp menu
        Date thirtymins = new Date(System.currentTimeMillis() + (1000 * 60 * 30));
        // All expiry dates are computed from the moment of this click, on every click, even when
        // the menu clicked never bans. A ban chosen now expires that long from now, not from when
        // the menu opened.
        Date hour = new Date(System.currentTimeMillis() + (1000 * 60 * 60));
        Date twohours = new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 2));
        Date oneday = new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24));
        Date sevendays = new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7));
        // Each offset is computed in int before being added to the long time. The largest,
        // 1000*60*60*24*14 = 1,209,600,000 ms, is below Integer.MAX_VALUE (2,147,483,647), so none
        // of these products wrap.
        Date fourteendays = new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 14));



        // Titles are compared including their embedded color codes, so a menu whose colors differ
        // from these strings will not match. equalsIgnoreCase only relaxes letter case.
        if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "[" + ChatColor.GOLD + "Player List" + ChatColor.RED + "]")) {
            if (e.getCurrentItem() == null) {
                return;
            }
            // Only player heads select a target. Any other item in the list does nothing, but the
            // click is still cancelled at the end.
            if(e.getCurrentItem().getType() == Material.PLAYER_HEAD) {
                // In this menu the target comes from the clicked head's name, not from slot 0,
                // because any head in the list may be chosen.
                Player whoToPunish = plugin.getServer().getPlayer(e.getCurrentItem().getItemMeta().getDisplayName());
                // Opens the punishment choices for the chosen player. The branches that follow
                // read that player back by name from slot 0.
                plugin.permissionsmenu(player, whoToPunish);
            }
        }
        else if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "[" + ChatColor.GOLD + "Punishments!" + ChatColor.RED + "]")) {
            if (e.getCurrentItem() == null) {
                return;
            }
            else {
                // Materials not listed fall through with no action, and the click is still
                // cancelled.
                switch (e.getCurrentItem().getType()) {
                    // The barrier acts as a back button to the ban menu, which opens without a
                    // target.
                    case BARRIER:
                        plugin.openBanMenu(player);
                        break;

                    // The ban, kick and warn permissions are checked here, before the matching
                    // sub-menu opens. The sub-menu branches further down check no permission
                    // themselves.
                    case RED_STAINED_GLASS_PANE:
                        if(player.hasPermission("moderatorgui.ban")) {
                            // Opens the duration and reason grid handled by the TimeStamps and
                            // Reason branch below.
                            plugin.bantimestamp(player, target);
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "You do not have permission to do this" + ChatColor.DARK_RED + "moderatorgui.ban");
                        }
                        break;

                    case YELLOW_STAINED_GLASS_PANE:
                        if(player.hasPermission("moderatorgui.kick")) {
                            // Opens the kick reasons menu, titled "Reason", handled further down.
                            plugin.kickreason(player, target);
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "You do not have permssion to do this!" + ChatColor.DARK_RED + "moderatorgui.kick");
                        }
                        break;


                    // Muting happens directly from this menu with no sub-menu. Its state lives
                    // only in the muted list that onPlayerChat checks.
                    case GREEN_STAINED_GLASS_PANE:
                        if(player.hasPermission("moderatorgui.mute")) {
                            // Clicking the mute pane toggles the state: the first click mutes and
                            // the next one unmutes. Membership is by UUID, so it outlasts the
                            // player logging out and back in.
                            if (!muted.contains(target.getUniqueId())) {
                                // Once added, every later chat from this UUID is cancelled by
                                // onPlayerChat until another click on this pane removes it.
                                muted.add(target.getUniqueId());
                                player.sendMessage(ChatColor.AQUA + "You have muted this player!");
                                // Only the mute is broadcast to the whole server. Unmuting below
                                // tells just the moderator and the target.
                                player.getServer().broadcastMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "Server" + ChatColor.BLUE + "]" + ChatColor.DARK_RED + targetName + ChatColor.RED + " Has been Muted!");
                                target.sendMessage(ChatColor.RED + "You are muted!");
                                player.closeInventory();
                            }
                            else if(muted.contains(target.getUniqueId())) {
                                // remove is given a UUID object, so it uses List.remove(Object)
                                // and deletes by equality, not by index.
                                muted.remove(target.getUniqueId());
                                player.sendMessage(ChatColor.AQUA + "You have unmuted this player!");
                                target.sendMessage(ChatColor.GOLD + "You have been Unmuted!");
                                player.closeInventory();
                            }
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "You do not have permission to use this command" + ChatColor.DARK_RED + "moderatorgui.mute");
                        }
                        break;

                    case PURPLE_STAINED_GLASS_PANE:
                        if(player.hasPermission("moderatorgui.warn")) {
                            // Opens the warn reasons menu, titled "Reasons", handled in the last
                            // branch.
                            plugin.warnreason(player, target);
                        }
                        else {
                            player.sendMessage(ChatColor.RED + "You do not have permission to use this command" + ChatColor.DARK_RED + "moderatorgui.warn");
                        }
                        break;
                }
            }
        }
        else if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "[" + ChatColor.AQUA + "TimeStamps and Reason" + ChatColor.RED + "]")) {
            // A click on an empty slot returns before the cancel at the end, so it is not
            // cancelled.
            if (e.getCurrentItem() == null) {
                return;
            }
            // The grid is read by two axes. The material family picks the duration: stained glass
            // pane 30 min, stained glass 1 hour, banner 2 hours, bed 1 day, dye 7 days, carpet 14
            // days, glazed terracotta permanent. The color picks the reason: red Hacking, green
            // Toxicity, purple Glitch Abuse, white Disobeying a Staff Member, light blue Spamming.
            // For example, a green bed bans for Toxicity until 24 hours after the click.
            switch (e.getCurrentItem().getType()) {
                // Back to the punishments menu for the same target, so slot 0 there again names
                // that player.
                case BARRIER:
                    plugin.permissionsmenu(player, target);
                    break;

                //REASONS AND TIMESTAMPS!
                case RED_STAINED_GLASS_PANE:
                    // The ban is added to the name ban list before the kick, so the player is
                    // already barred when disconnected and cannot rejoin at once. The ban is keyed
                    // by the slot-0 display name, and the source argument is null.
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", thirtymins, null);
                    // The kick message is separate text from the stored ban reason, so changing
                    // one does not change the other.
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                case GREEN_STAINED_GLASS_PANE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", thirtymins, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case PURPLE_STAINED_GLASS_PANE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", thirtymins, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case WHITE_STAINED_GLASS_PANE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", thirtymins, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_STAINED_GLASS_PANE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", thirtymins, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                // STAINED_GLASS and STAINED_GLASS_PANE are distinct materials, which is what lets
                // full glass blocks carry the 1-hour duration while panes carry 30 minutes.
                case WHITE_STAINED_GLASS:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", hour, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_STAINED_GLASS:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", hour, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_STAINED_GLASS:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", hour, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_STAINED_GLASS:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", hour, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_STAINED_GLASS:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", hour, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                // Banners form the 2-hour row of the grid.
                case WHITE_BANNER:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", twohours, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_BANNER:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", twohours, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_BANNER:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", twohours, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_BANNER:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", twohours, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_BANNER:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", twohours, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                // Beds form the 1-day row, 24 hours from the click.
                case WHITE_BED:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", oneday, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_BED:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", oneday, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_BED:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", oneday, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_BED:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", oneday, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_BED:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", oneday, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                // Dyes form the 7-day row.
                case WHITE_DYE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", sevendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_DYE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", sevendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_DYE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", sevendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_DYE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", sevendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_DYE:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", sevendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                // Carpets form the 14-day row, the longest timed ban.
                case WHITE_CARPET:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", fourteendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_CARPET:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", fourteendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_CARPET:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", fourteendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_CARPET:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", fourteendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_CARPET:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", fourteendays, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;

                // A null expiry tells Bukkit's ban list the ban never expires, so the glazed
                // terracotta row gives permanent bans.
                case WHITE_GLAZED_TERRACOTTA:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Disobeying a Staff Member", null, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Disobeying a Staff member!");
                    player.closeInventory();
                    break;

                case PURPLE_GLAZED_TERRACOTTA:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Glitch Abuse", null, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Glitch Abuse!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_GLAZED_TERRACOTTA:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Spamming", null, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Spamming!");
                    player.closeInventory();
                    break;

                case GREEN_GLAZED_TERRACOTTA:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Toxicity", null, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Toxicity!");
                    player.closeInventory();
                    break;

                case RED_GLAZED_TERRACOTTA:
                    player.getServer().getBanList(BanList.Type.NAME).addBan(targetName,
                            ChatColor.RED + "Hacking", null, null);
                    target.kickPlayer(ChatColor.RED + "Banned: Hacking!");
                    player.closeInventory();
                    break;
            }
        }

        //Kick reasons
        else if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "[" + ChatColor.AQUA + "Reason" + ChatColor.RED + "]")) {
            // This title differs from the warn menu's "Reasons" only by the trailing s. The exact
            // comparison is what keeps the two menus apart.
            if (e.getCurrentItem() == null) {
                return;
            }
            // Each pane color maps to one kick reason, and the same color-to-reason layout is
            // reused by the warn menu below.
            switch (e.getCurrentItem().getType()) {
                // Back to the punishments menu with the same slot-0 target.
                case BARRIER:
                plugin.permissionsmenu(player, target);
                break;

                // A kick only disconnects the player and records nothing, so they can reconnect
                // right away.
                case RED_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for final warning");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;

                case GREEN_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for Disrespecting Staff");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;

                case PURPLE_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for Toxicity");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;

                case WHITE_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for Spam");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for Inappropriate comment");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;

                case BLUE_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for Exploit");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;

                case BLACK_STAINED_GLASS_PANE:
                    target.kickPlayer(ChatColor.RED + "Kicked for 2nd Warning");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been kicked");
                    player.closeInventory();
                    break;
            }
        }

        //Warn reasons
        else if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "[" + ChatColor.AQUA + "Reasons" + ChatColor.RED + "]")) {
            // Warn reasons share the kick menu's pane colors and reasons, but the target stays
            // connected.
            if (e.getCurrentItem() == null) {
                return;
            }
            // Any material other than the barrier and the seven panes does nothing here.
            switch (e.getCurrentItem().getType()) {
                case BARRIER:
                    plugin.permissionsmenu(player, target);
                    break;

                // A warning is only a chat message to the target plus a confirmation to the
                // moderator. No count or record is kept, so a "final" or "2nd" warning is text
                // only.
                case RED_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for final warning");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;

                case GREEN_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for Disrespecting Staff");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;

                case PURPLE_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for Toxicity");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;

                case WHITE_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for Spam");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned!");
                    player.closeInventory();
                    break;

                case LIGHT_BLUE_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for Inappropriate comment");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;

                case BLUE_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for Exploit");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;

                case BLACK_STAINED_GLASS_PANE:
                    target.sendMessage(ChatColor.RED + "Warned for 2nd Warning");
                    player.sendMessage(ChatColor.AQUA + targetName + " Has been Warned");
                    player.closeInventory();
                    break;
            }
        }
        else {
            // Any other inventory title leaves the click alone, so normal chests and player
            // inventories keep working.
            return;
        }
        // This runs only for clicks in the menus above, so menu items can't be moved or taken. The
        // early returns on an empty slot leave those clicks uncancelled.
        e.setCancelled(true);
    }
    /**
     * Chat events may arrive on an async thread, which is why the muted list is synchronized.
     * Muted players are blocked even when they rejoin, because the check is by UUID.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlayerChat(AsyncPlayerChatEvent c) {
        // Membership is tested on every chat message, so a mute or unmute from the menu takes
        // effect on the next message.
        if(muted.contains(c.getPlayer().getUniqueId())) {
            // Cancelling stops the message from being shown to anyone else.
            c.setCancelled(true);
            // The notice goes only to the sender, so others see nothing from a muted player.
            c.getPlayer().sendMessage(ChatColor.RED + "You are Muted!");
        }
        else if(!muted.contains(c.getPlayer().getUniqueId())) {
            // A chat event that a listener cancelled earlier never reaches here (ignoreCancelled),
            // so setting false clears no other listener's cancellation.
            c.setCancelled(false);
        }
    }
}
