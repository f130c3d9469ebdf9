/*
 * Bukkit plugin main class that builds chest-style menus for picking an online player and a
 * punishment, then opens each menu for the moderator. On enable it hands itself to the mgui
 * command executor and to an inventory listener, so both can call the public menu builders.
 * openBanMenu shows online players as heads and opens only for holders of the moderatorgui.mgui
 * permission. permissionsmenu, bantimestamp, kickreason and warnreason each take a moderator and a
 * target, create a new inventory held by the moderator, fill fixed slots and open it. The class
 * declares no fields, so nothing here ties an open menu to its target except the head item's
 * display name.
 */
package me.talsarex.moderatorgui;

import java.util.ArrayList;

import me.talsarex.moderatorgui.commands.ModeratorCommand;
import me.talsarex.moderatorgui.events.BanInventoryEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class ModeratorGUI extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("ModeratorGUI is now starting up");
        // Bukkit's getCommand returns null when "mgui" is not declared in the plugin's plugin.yml,
        // so that declaration is a precondition: without it this line throws and enabling fails.
        // The executor gets this plugin instance, which gives it access to openBanMenu.
        getCommand("mgui").setExecutor(new ModeratorCommand(this));
        // The listener is registered with this plugin as owner, so Bukkit drops it when the plugin
        // is disabled. It also receives this instance, which lets it reach the menu builders below
        // as clicks move from one menu to the next.
        getServer().getPluginManager().registerEvents(new BanInventoryEvent(this), this);
    }
    /**
     * Builds the player-list menu for the given viewer: one head per online player, named and
     * described from that player's live stats, then opens it only if the viewer has the
     * moderatorgui.mgui permission.
     */
    public void openBanMenu(Player player){
        // getOnlinePlayers returns a Collection with no index access, so it is copied into a list
        // for list.get(i) below. The copy is a snapshot: players who join or leave after this call
        // are not reflected in the open menu.
        ArrayList<Player> list = new ArrayList<Player>(player.getServer().getOnlinePlayers());

        // 45 slots is five rows of nine, and Bukkit requires chest sizes to be multiples of nine.
        // The viewing player is the holder. The title is built from colour codes: red brackets
        // around gold text.
        Inventory mgui = Bukkit.createInventory(player, 45, ChatColor.RED + "[" + ChatColor.GOLD + "Player List" + ChatColor.RED + "]");

        // One pass per online player in list order. With three players online the loop runs for i
        // = 0, 1 and 2 and builds three heads.
        for (int i = 0; i < list.size(); i++) {

            ItemStack playerhead = new ItemStack(Material.PLAYER_HEAD, 1);
            // getItemMeta hands back a copy of the item's meta, so the name and lore set below
            // only take effect once setItemMeta writes the copy back to the stack.
            ItemMeta playerheadmeta = playerhead.getItemMeta();
            // getDisplayName can differ from the account name and may carry colour codes. The head
            // shows exactly that string.
            playerheadmeta.setDisplayName(list.get(i).getDisplayName());
            ArrayList<String> playerheadlore = new ArrayList<String>();
            // getHealth returns a double, so a full-health player reads "Player Health: 20.0".
            // getLevel on the next line is the whole experience level, not the points toward the
            // next one.
            playerheadlore.add(ChatColor.GOLD + "Player Health: " + ChatColor.RED + list.get(i).getHealth());
            playerheadlore.add(ChatColor.GOLD + "EXP: " + ChatColor.AQUA + list.get(i).getLevel());
            playerheadmeta.setLore(playerheadlore);
            playerhead.setItemMeta(playerheadmeta);

            // addItem puts each head in the first empty slot, so three players land in slots 0, 1
            // and 2. Once all 45 slots are filled, addItem returns the surplus heads in a map that
            // is ignored here, and those players do not appear.
            mgui.addItem(playerhead);
        }

        // The permission test runs after the whole menu is built. Without the permission the
        // viewer gets only the red message, and the finished inventory is simply discarded.
        if (player.hasPermission("moderatorgui.mgui")) {
            player.openInventory(mgui);
        } else player.sendMessage(ChatColor.RED + "You do not have permission to use this command!");

    }
    /**
     * Builds the one-row punishment menu for a chosen target. Slot 0 shows the target's head,
     * slots 2 to 5 hold ban, kick, mute and warn, and slot 8 holds a barrier to go back. Slots 1,
     * 6 and 7 stay empty.
     */
    public void permissionsmenu(Player moderator, Player target) {
        // Nine slots make a single row, so every setItem index below must lie in 0 to 8.
        Inventory banPlayerMenu = Bukkit.createInventory(moderator, 9, ChatColor.RED + "[" + ChatColor.GOLD + "Punishments!" + ChatColor.RED + "]");

        // The ban pane's lore lists seven durations in the same order as the seven duration
        // columns that bantimestamp lays out, from 30 minutes at the left to permanent at the
        // right.
        ItemStack ban = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
        ItemMeta banmeta = ban.getItemMeta();
        banmeta.setDisplayName(ChatColor.GOLD + "Ban The Player");
        ArrayList<String> banlore = new ArrayList<String>();
        banlore.add(ChatColor.GOLD + "Available TimeStamps:");
        banlore.add(ChatColor.YELLOW + "30 minutes");
        banlore.add(ChatColor.YELLOW + "1 hour");
        banlore.add(ChatColor.YELLOW + "2 hours");
        banlore.add(ChatColor.YELLOW + "1 day");
        banlore.add(ChatColor.YELLOW + "7 days");
        banlore.add(ChatColor.YELLOW + "14 days");
        banlore.add(ChatColor.YELLOW + "Permanent Ban!");
        banmeta.setLore(banlore);
        ban.setItemMeta(banmeta);
        // Slot 2 is the third cell of the row.
        banPlayerMenu.setItem(2, ban);

        // The kick pane goes in slot 3, right after ban.
        ItemStack kick = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1);
        ItemMeta kickmeta = kick.getItemMeta();
        kickmeta.setDisplayName(ChatColor.GOLD + "Kick the player");
        ArrayList<String> kicklore = new ArrayList<String>();
        kicklore.add(ChatColor.YELLOW + "Kick this player?");
        kickmeta.setLore(kicklore);
        kick.setItemMeta(kickmeta);
        banPlayerMenu.setItem(3, kick);

        // The mute pane goes in slot 4, the middle of the row.
        ItemStack mute = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta mutemeta = mute.getItemMeta();
        mutemeta.setDisplayName(ChatColor.GOLD + "Mute this Player");
        ArrayList<String> mutelore = new ArrayList<String>();
        mutelore.add(ChatColor.YELLOW + "Mute this player?");
        mutemeta.setLore(mutelore);
        mute.setItemMeta(mutemeta);
        banPlayerMenu.setItem(4, mute);

        // With no amount argument the ItemStack constructor makes a stack of one, the same as the
        // explicit 1 used for the other panes.
        ItemStack warn = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemMeta warnmeta = warn.getItemMeta();
        warnmeta.setDisplayName(ChatColor.GOLD + "Warn the Player");
        ArrayList<String> warnlore = new ArrayList<String>();
        warnlore.add(ChatColor.YELLOW + "Warn the Player?");
        warnmeta.setLore(warnlore);
        warn.setItemMeta(warnmeta);
        banPlayerMenu.setItem(5, warn);

        // The target's head in slot 0 repeats the name and stat lore from openBanMenu. Health and
        // level are read once, when the menu opens, and are not refreshed while it stays open.
        ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
        ItemMeta headmeta = head.getItemMeta();
        headmeta.setDisplayName(target.getDisplayName());
        ArrayList<String> headlore = new ArrayList<String>();
        headlore.add(ChatColor.GOLD + "Player Health: " + ChatColor.RED + target.getHealth());
        headlore.add(ChatColor.GOLD + "EXP: " + ChatColor.AQUA + target.getLevel());
        headmeta.setLore(headlore);
        head.setItemMeta(headmeta);
        banPlayerMenu.setItem(0, head);

        // A barrier named "Go Back!" fills the last slot of the row. It has no lore, unlike the
        // back items in the reason menus.
        ItemStack cancel = new ItemStack(Material.BARRIER, 1);
        ItemMeta cancel_meta = cancel.getItemMeta();
        cancel_meta.setDisplayName(ChatColor.RED + "Go Back!");
        cancel.setItemMeta(cancel_meta);
        banPlayerMenu.setItem(8, cancel);

        // Opening this inventory replaces whatever inventory the moderator currently has open,
        // such as the player list.
        moderator.openInventory(banPlayerMenu);

    }
    /**
     * Builds the ban grid: seven duration columns by five reason rows, plus the target's head in
     * slot 0 and a back barrier in slot 8. Each cell's item type marks its duration and its colour
     * marks its reason.
     */
    public void bantimestamp(Player moderator, Player target) {
        // 54 slots is six rows of nine, and a cell's slot is row × 9 + column. Row 0 holds only
        // the head and the back item. Rows 1 to 5 are Disobeying Staff Member, Glitch Abuse, Spam,
        // Toxicity and Hacking. Columns 1 to 7 run from 30 minutes to permanent.
        Inventory bantimestamps = Bukkit.createInventory(moderator, 54, ChatColor.RED + "[" + ChatColor.AQUA + "TimeStamps and Reason" + ChatColor.RED + "]");

        // Column 1, the 30-minute bans, uses stained glass panes. White, purple, light blue, green
        // and red stand for the five reasons, and that colour-to-reason mapping holds in every
        // later column.
        ItemStack thirtyminsban = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
        ItemMeta thirtyminsbanmeta = thirtyminsban.getItemMeta();
        thirtyminsbanmeta.setDisplayName(ChatColor.GOLD + "30 Minute Ban!");
        ArrayList<String> thirtyminsbanlore = new ArrayList<String>();
        thirtyminsbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        thirtyminsbanmeta.setLore(thirtyminsbanlore);
        thirtyminsban.setItemMeta(thirtyminsbanmeta);
        // Row 1, column 1: 1 × 9 + 1 = 10.
        bantimestamps.setItem(10, thirtyminsban);

        ItemStack tbtw = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemMeta tbtwmeta = tbtw.getItemMeta();
        tbtwmeta.setDisplayName(ChatColor.GOLD + "30 Minute Ban!");
        ArrayList<String> tbtwlore = new ArrayList<String>();
        tbtwlore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        tbtwmeta.setLore(tbtwlore);
        tbtw.setItemMeta(tbtwmeta);
        // Glitch Abuse is row 2, so its slot is 2 × 9 + 1 = 19.
        bantimestamps.setItem(19, tbtw);

        ItemStack tbth = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
        ItemMeta tbthmeta = tbth.getItemMeta();
        tbthmeta.setDisplayName(ChatColor.GOLD + "30 Minute Ban!");
        ArrayList<String> tbthlore = new ArrayList<String>();
        tbthlore.add(ChatColor.YELLOW + "Reason: Spam!");
        tbthmeta.setLore(tbthlore);
        tbth.setItemMeta(tbthmeta);
        // Spam is row 3: 3 × 9 + 1 = 28.
        bantimestamps.setItem(28, tbth);

        ItemStack tbf = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta tbfmeta = tbf.getItemMeta();
        tbfmeta.setDisplayName(ChatColor.GOLD + "30 Minute Ban!");
        ArrayList<String> tbflore = new ArrayList<String>();
        tbflore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        tbfmeta.setLore(tbflore);
        tbf.setItemMeta(tbfmeta);
        // Toxicity is row 4: 4 × 9 + 1 = 37.
        bantimestamps.setItem(37, tbf);

        ItemStack tbfv = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta tbfvmeta = tbfv.getItemMeta();
        tbfvmeta.setDisplayName(ChatColor.GOLD + "30 Minute Ban!");
        ArrayList<String> tbfvlore = new ArrayList<String>();
        tbfvlore.add(ChatColor.YELLOW + "Reason: Hacking!");
        tbfvmeta.setLore(tbfvlore);
        tbfv.setItemMeta(tbfvmeta);
        // Hacking is row 5, the bottom row: 5 × 9 + 1 = 46.
        bantimestamps.setItem(46, tbfv);
        // hour ban now
        ItemStack hourban = new ItemStack(Material.WHITE_STAINED_GLASS);
        // Column 2 switches from panes to full stained glass blocks in the same five colours, so
        // the item type alone separates 30-minute from 1-hour cells.
        ItemMeta hourbanmeta = hourban.getItemMeta();
        hourbanmeta.setDisplayName(ChatColor.GOLD + "1 hour Ban!");
        ArrayList<String> hourbanlore = new ArrayList<String>();
        hourbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        hourbanmeta.setLore(hourbanlore);
        hourban.setItemMeta(hourbanmeta);
        // Row 1, column 2: 9 + 2 = 11.
        bantimestamps.setItem(11, hourban);

        ItemStack hourban2 = new ItemStack(Material.PURPLE_STAINED_GLASS);
        ItemMeta hourban2meta = hourban2.getItemMeta();
        hourban2meta.setDisplayName(ChatColor.GOLD + "1 hour Ban!");
        ArrayList<String> hourban2lore = new ArrayList<String>();
        hourban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        hourban2meta.setLore(hourban2lore);
        hourban2.setItemMeta(hourban2meta);
        bantimestamps.setItem(20, hourban2);

        ItemStack hr3 = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS);
        ItemMeta hr3meta = hr3.getItemMeta();
        hr3meta.setDisplayName(ChatColor.GOLD + "1 hour Ban!");
        ArrayList<String> hr3lore = new ArrayList<String>();
        hr3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        hr3meta.setLore(hr3lore);
        hr3.setItemMeta(hr3meta);
        bantimestamps.setItem(29, hr3);

        ItemStack hr4 = new ItemStack(Material.GREEN_STAINED_GLASS);
        ItemMeta hr4meta = hr4.getItemMeta();
        hr4meta.setDisplayName(ChatColor.GOLD + "1 hour Ban!");
        ArrayList<String> hr4lore = new ArrayList<String>();
        hr4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        hr4meta.setLore(hr4lore);
        hr4.setItemMeta(hr4meta);
        bantimestamps.setItem(38, hr4);

        ItemStack hr5 = new ItemStack(Material.RED_STAINED_GLASS);
        ItemMeta hr5meta = hr5.getItemMeta();
        hr5meta.setDisplayName(ChatColor.GOLD + "1 hour Ban!");
        ArrayList<String> hr5lore = new ArrayList<String>();
        hr5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        hr5meta.setLore(hr5lore);
        hr5.setItemMeta(hr5meta);
        // Row 5, column 2: 45 + 2 = 47.
        bantimestamps.setItem(47, hr5);

        //2 hour ban now
        ItemStack thourban = new ItemStack(Material.WHITE_BANNER);
        // Column 3 uses banners.
        ItemMeta thourbanmeta = thourban.getItemMeta();
        thourbanmeta.setDisplayName(ChatColor.GOLD + "2 hour Ban!");
        ArrayList<String> thourbanlore = new ArrayList<String>();
        thourbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        thourbanmeta.setLore(thourbanlore);
        thourban.setItemMeta(thourbanmeta);
        // Slot 12 is row 1, column 3.
        bantimestamps.setItem(12, thourban);

        ItemStack thourban2 = new ItemStack(Material.PURPLE_BANNER);
        ItemMeta thourban2meta = thourban2.getItemMeta();
        thourban2meta.setDisplayName(ChatColor.GOLD + "2 hour Ban!");
        ArrayList<String> thourban2lore = new ArrayList<String>();
        thourban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        thourban2meta.setLore(thourban2lore);
        thourban2.setItemMeta(thourban2meta);
        bantimestamps.setItem(21, thourban2);

        ItemStack thr3 = new ItemStack(Material.LIGHT_BLUE_BANNER);
        ItemMeta thr3meta = thr3.getItemMeta();
        thr3meta.setDisplayName(ChatColor.GOLD + "2 hour Ban!");
        ArrayList<String> thr3lore = new ArrayList<String>();
        thr3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        thr3meta.setLore(thr3lore);
        thr3.setItemMeta(thr3meta);
        bantimestamps.setItem(30, thr3);

        ItemStack thr4 = new ItemStack(Material.GREEN_BANNER);
        ItemMeta thr4meta = thr4.getItemMeta();
        thr4meta.setDisplayName(ChatColor.GOLD + "2 hour Ban!");
        ArrayList<String> thr4lore = new ArrayList<String>();
        thr4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        thr4meta.setLore(thr4lore);
        thr4.setItemMeta(thr4meta);
        bantimestamps.setItem(39, thr4);

        ItemStack thr5 = new ItemStack(Material.RED_BANNER);
        ItemMeta thr5meta = thr5.getItemMeta();
        thr5meta.setDisplayName(ChatColor.GOLD + "2 hour Ban!");
        ArrayList<String> thr5lore = new ArrayList<String>();
        thr5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        thr5meta.setLore(thr5lore);
        thr5.setItemMeta(thr5meta);
        bantimestamps.setItem(48, thr5);

        //1 day ban now
        ItemStack dban = new ItemStack(Material.WHITE_BED);
        // Column 4 uses beds.
        ItemMeta dbanmeta = dban.getItemMeta();
        dbanmeta.setDisplayName(ChatColor.GOLD + "1 day Ban!");
        ArrayList<String> dbanlore = new ArrayList<String>();
        dbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        dbanmeta.setLore(dbanlore);
        dban.setItemMeta(dbanmeta);
        bantimestamps.setItem(13, dban);

        ItemStack dban2 = new ItemStack(Material.PURPLE_BED);
        ItemMeta dban2meta = dban2.getItemMeta();
        dban2meta.setDisplayName(ChatColor.GOLD + "1 day Ban!");
        ArrayList<String> dban2lore = new ArrayList<String>();
        dban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        dban2meta.setLore(dban2lore);
        dban2.setItemMeta(dban2meta);
        bantimestamps.setItem(22, dban2);

        ItemStack d3 = new ItemStack(Material.LIGHT_BLUE_BED);
        ItemMeta d3meta = d3.getItemMeta();
        d3meta.setDisplayName(ChatColor.GOLD + "1 day Ban!");
        ArrayList<String> d3lore = new ArrayList<String>();
        d3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        d3meta.setLore(d3lore);
        d3.setItemMeta(d3meta);
        bantimestamps.setItem(31, d3);

        ItemStack d4 = new ItemStack(Material.GREEN_BED);
        ItemMeta d4meta = d4.getItemMeta();
        d4meta.setDisplayName(ChatColor.GOLD + "1 day Ban!");
        ArrayList<String> d4lore = new ArrayList<String>();
        d4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        d4meta.setLore(d4lore);
        d4.setItemMeta(d4meta);
        // Toxicity (row 4) for one day (column 4) gives 4 × 9 + 4 = 40.
        bantimestamps.setItem(40, d4);

        ItemStack d5 = new ItemStack(Material.RED_BED);
        ItemMeta d5meta = d5.getItemMeta();
        d5meta.setDisplayName(ChatColor.GOLD + "1 day Ban!");
        ArrayList<String> d5lore = new ArrayList<String>();
        d5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        d5meta.setLore(d5lore);
        d5.setItemMeta(d5meta);
        bantimestamps.setItem(49, d5);

        //7 day ban now
        ItemStack sban = new ItemStack(Material.WHITE_DYE);
        // Column 5 uses dyes.
        ItemMeta sbanmeta = sban.getItemMeta();
        sbanmeta.setDisplayName(ChatColor.GOLD + "7 day Ban!");
        ArrayList<String> sbanlore = new ArrayList<String>();
        sbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        sbanmeta.setLore(sbanlore);
        sban.setItemMeta(sbanmeta);
        bantimestamps.setItem(14, sban);

        ItemStack sban2 = new ItemStack(Material.PURPLE_DYE);
        ItemMeta sban2meta = sban2.getItemMeta();
        sban2meta.setDisplayName(ChatColor.GOLD + "7 day Ban!");
        ArrayList<String> sban2lore = new ArrayList<String>();
        sban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        sban2meta.setLore(sban2lore);
        sban2.setItemMeta(sban2meta);
        bantimestamps.setItem(23, sban2);

        ItemStack s3 = new ItemStack(Material.LIGHT_BLUE_DYE);
        ItemMeta s3meta = s3.getItemMeta();
        s3meta.setDisplayName(ChatColor.GOLD + "7 day Ban!");
        ArrayList<String> s3lore = new ArrayList<String>();
        s3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        s3meta.setLore(s3lore);
        s3.setItemMeta(s3meta);
        bantimestamps.setItem(32, s3);

        ItemStack s4 = new ItemStack(Material.GREEN_DYE);
        ItemMeta s4meta = s4.getItemMeta();
        s4meta.setDisplayName(ChatColor.GOLD + "7 day Ban!");
        ArrayList<String> s4lore = new ArrayList<String>();
        s4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        s4meta.setLore(s4lore);
        s4.setItemMeta(s4meta);
        bantimestamps.setItem(41, s4);

        ItemStack s5 = new ItemStack(Material.RED_DYE);
        ItemMeta s5meta = s5.getItemMeta();
        s5meta.setDisplayName(ChatColor.GOLD + "7 day Ban!");
        ArrayList<String> s5lore = new ArrayList<String>();
        s5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        s5meta.setLore(s5lore);
        s5.setItemMeta(s5meta);
        bantimestamps.setItem(50, s5);

        //14 day ban now
        ItemStack fban = new ItemStack(Material.WHITE_CARPET);
        // Column 6 uses carpets.
        ItemMeta fbanmeta = fban.getItemMeta();
        fbanmeta.setDisplayName(ChatColor.GOLD + "14 day Ban!");
        ArrayList<String> fbanlore = new ArrayList<String>();
        fbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        fbanmeta.setLore(fbanlore);
        fban.setItemMeta(fbanmeta);
        bantimestamps.setItem(15, fban);

        ItemStack fban2 = new ItemStack(Material.PURPLE_CARPET);
        ItemMeta fban2meta = fban2.getItemMeta();
        fban2meta.setDisplayName(ChatColor.GOLD + "14 day Ban!");
        ArrayList<String> fban2lore = new ArrayList<String>();
        fban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        fban2meta.setLore(fban2lore);
        fban2.setItemMeta(fban2meta);
        bantimestamps.setItem(24, fban2);

        ItemStack f3 = new ItemStack(Material.LIGHT_BLUE_CARPET);
        ItemMeta f3meta = f3.getItemMeta();
        f3meta.setDisplayName(ChatColor.GOLD + "14 day Ban!");
        ArrayList<String> f3lore = new ArrayList<String>();
        f3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        f3meta.setLore(f3lore);
        f3.setItemMeta(f3meta);
        bantimestamps.setItem(33, f3);

        ItemStack f4 = new ItemStack(Material.GREEN_CARPET);
        ItemMeta f4meta = f4.getItemMeta();
        f4meta.setDisplayName(ChatColor.GOLD + "14 day Ban!");
        ArrayList<String> f4lore = new ArrayList<String>();
        f4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        f4meta.setLore(f4lore);
        f4.setItemMeta(f4meta);
        bantimestamps.setItem(42, f4);

        ItemStack f5 = new ItemStack(Material.RED_CARPET);
        ItemMeta f5meta = f5.getItemMeta();
        f5meta.setDisplayName(ChatColor.GOLD + "14 day Ban!");
        ArrayList<String> f5lore = new ArrayList<String>();
        f5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        f5meta.setLore(f5lore);
        f5.setItemMeta(f5meta);
        bantimestamps.setItem(51, f5);

        // Column 7, the permanent bans, uses glazed terracotta, filling slots 16, 25, 34, 43 and
        // 52, the last column before the right edge.
        ItemStack pban = new ItemStack(Material.WHITE_GLAZED_TERRACOTTA);
        ItemMeta pbanmeta = pban.getItemMeta();
        pbanmeta.setDisplayName(ChatColor.GOLD + "Perm Ban!");
        ArrayList<String> pbanlore = new ArrayList<String>();
        pbanlore.add(ChatColor.YELLOW + "Reason: Disobeying Staff Member");
        pbanmeta.setLore(pbanlore);
        pban.setItemMeta(pbanmeta);
        bantimestamps.setItem(16, pban);

        ItemStack pban2 = new ItemStack(Material.PURPLE_GLAZED_TERRACOTTA);
        ItemMeta pban2meta = pban2.getItemMeta();
        pban2meta.setDisplayName(ChatColor.GOLD + "Perm Ban!");
        ArrayList<String> pban2lore = new ArrayList<String>();
        pban2lore.add(ChatColor.YELLOW + "Reason: Glitch Abuse!");
        pban2meta.setLore(pban2lore);
        pban2.setItemMeta(pban2meta);
        bantimestamps.setItem(25, pban2);

        ItemStack p3 = new ItemStack(Material.LIGHT_BLUE_GLAZED_TERRACOTTA);
        ItemMeta p3meta = p3.getItemMeta();
        p3meta.setDisplayName(ChatColor.GOLD + "Perm Ban!");
        ArrayList<String> p3lore = new ArrayList<String>();
        p3lore.add(ChatColor.YELLOW + "Reason: Spam!");
        p3meta.setLore(p3lore);
        p3.setItemMeta(p3meta);
        bantimestamps.setItem(34, p3);

        ItemStack p4 = new ItemStack(Material.GREEN_GLAZED_TERRACOTTA);
        ItemMeta p4meta = p4.getItemMeta();
        p4meta.setDisplayName(ChatColor.GOLD + "Perm Ban!");
        ArrayList<String> p4lore = new ArrayList<String>();
        p4lore.add(ChatColor.YELLOW + "Reason: Toxicity!");
        p4meta.setLore(p4lore);
        p4.setItemMeta(p4meta);
        bantimestamps.setItem(43, p4);

        ItemStack p5 = new ItemStack(Material.RED_GLAZED_TERRACOTTA);
        ItemMeta p5meta = p5.getItemMeta();
        p5meta.setDisplayName(ChatColor.GOLD + "Perm Ban!");
        ArrayList<String> p5lore = new ArrayList<String>();
        p5lore.add(ChatColor.YELLOW + "Reason: Hacking!");
        p5meta.setLore(p5lore);
        p5.setItemMeta(p5meta);
        // Row 5, column 7: 45 + 7 = 52. Slot 53 stays empty, as do the whole of column 0 below the
        // head and column 8 below the back item.
        bantimestamps.setItem(52, p5);

        // The back item sits in slot 8, the top-right corner. Its name and lore match the back
        // items in kickreason and warnreason exactly.
        ItemStack back = new ItemStack(Material.BARRIER);
        ItemMeta backmeta = back.getItemMeta();
        backmeta.setDisplayName(ChatColor.GOLD + "Go back to Punishments");
        ArrayList<String> backlore = new ArrayList<String>();
        backlore.add(ChatColor.YELLOW + "Go back?");
        backmeta.setLore(backlore);
        back.setItemMeta(backmeta);
        bantimestamps.setItem(8, back);

        // Same head as in permissionsmenu, except the numbers are not separately coloured and the
        // level line reads "Player Exp".
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta headmeta = head.getItemMeta();
        headmeta.setDisplayName(target.getDisplayName());
        ArrayList<String> headlore = new ArrayList<String>();
        headlore.add(ChatColor.GOLD + "Player Health: " + target.getHealth());
        headlore.add(ChatColor.GOLD + "Player Exp: " + target.getLevel());
        headmeta.setLore(headlore);
        head.setItemMeta(headmeta);
        bantimestamps.setItem(0, head);

        // Opening this grid replaces the punishment menu the moderator had open.
        moderator.openInventory(bantimestamps);
    }

    /**
     * Builds a two-row kick menu for the target. Row 0 has the head in slot 0 and the back barrier
     * in slot 8. Row 1 has seven reason panes in slots 10 to 16, leaving slots 9 and 17 and row
     * 0's middle empty.
     */
    public void kickreason(Player moderator, Player target) {
        // 18 slots is two rows of nine. Any added reason would need a free slot below 18.
        Inventory kickinventory = Bukkit.createInventory(moderator, 18, ChatColor.RED + "[" + ChatColor.AQUA + "Reason" + ChatColor.RED + "]");

        ItemStack back = new ItemStack(Material.BARRIER);
        ItemMeta backmeta = back.getItemMeta();
        backmeta.setDisplayName(ChatColor.GOLD + "Go back to Punishments");
        ArrayList<String> backlore = new ArrayList<String>();
        backlore.add(ChatColor.YELLOW + "Go back?");
        backmeta.setLore(backlore);
        back.setItemMeta(backmeta);
        // This back item is the same name and lore as the one in bantimestamp.
        kickinventory.setItem(8, back);

        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta headmeta = head.getItemMeta();
        headmeta.setDisplayName(target.getDisplayName());
        ArrayList<String> headlore = new ArrayList<String>();
        headlore.add(ChatColor.GOLD + "Player Health: " + target.getHealth());
        headlore.add(ChatColor.GOLD + "Player Exp: " + target.getLevel());
        headmeta.setLore(headlore);
        head.setItemMeta(headmeta);
        // The head sits in slot 0 here as in the other target menus, built the same way as in
        // bantimestamp.
        kickinventory.setItem(0, head);

        // All seven kick items share the display name "Kick Player". Only the pane colour, the
        // lore line and the slot tell them apart.
        ItemStack k1 = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
        ItemMeta k1meta = k1.getItemMeta();
        k1meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k1lore = new ArrayList<String>();
        k1lore.add(ChatColor.YELLOW + "Reason: Kicked for Spam!");
        k1meta.setLore(k1lore);
        k1.setItemMeta(k1meta);
        // Slot 10 is row 1, column 1, the first reason cell.
        kickinventory.setItem(10, k1);

        ItemStack k2 = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemMeta k2meta = k2.getItemMeta();
        k2meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k2lore = new ArrayList<String>();
        k2lore.add(ChatColor.YELLOW + "Reason: Kicked for Toxicity!");
        k2meta.setLore(k2lore);
        k2.setItemMeta(k2meta);
        kickinventory.setItem(11, k2);

        ItemStack k3 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta k3meta = k3.getItemMeta();
        k3meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k3lore = new ArrayList<String>();
        k3lore.add(ChatColor.YELLOW + "Reason: Kicked for Disrespecting Staff!");
        k3meta.setLore(k3lore);
        k3.setItemMeta(k3meta);
        kickinventory.setItem(12, k3);

        ItemStack k4 = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
        ItemMeta k4meta = k4.getItemMeta();
        k4meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k4lore = new ArrayList<String>();
        k4lore.add(ChatColor.YELLOW + "Reason: Kicked for Inappropriate Comment!");
        k4meta.setLore(k4lore);
        k4.setItemMeta(k4meta);
        kickinventory.setItem(13, k4);

        ItemStack k5 = new ItemStack(Material.BLUE_STAINED_GLASS_PANE);
        ItemMeta k5meta = k5.getItemMeta();
        k5meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k5lore = new ArrayList<String>();
        k5lore.add(ChatColor.YELLOW + "Reason: Kicked for Exploit!");
        k5meta.setLore(k5lore);
        k5.setItemMeta(k5meta);
        kickinventory.setItem(14, k5);

        ItemStack k6 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta k6meta = k6.getItemMeta();
        k6meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k6lore = new ArrayList<String>();
        k6lore.add(ChatColor.YELLOW + "Reason: Kicked for 2nd Warning!");
        k6meta.setLore(k6lore);
        k6.setItemMeta(k6meta);
        // The black pane in slot 15 is the second-warning reason. The red pane in slot 16 is the
        // final-warning reason.
        kickinventory.setItem(15, k6);

        ItemStack k7 = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta k7meta = k7.getItemMeta();
        k7meta.setDisplayName(ChatColor.GOLD + "Kick Player");
        ArrayList<String> k7lore = new ArrayList<String>();
        k7lore.add(ChatColor.YELLOW + "Reason: Kicked for final Warning!");
        k7meta.setLore(k7lore);
        k7.setItemMeta(k7meta);
        kickinventory.setItem(16, k7);

        // The menu opens as soon as it is built. The target is used only for the head in slot 0.
        moderator.openInventory(kickinventory);


    }

    /**
     * Builds the warn menu, laid out slot for slot like kickreason: head in 0, back barrier in 8,
     * seven reason panes in 10 to 16. Only the title, the item names and the lore wording differ.
     */
    public void warnreason(Player moderator, Player target) {
        // The title reads "Reasons", one letter longer than kickreason's "Reason", while the
        // layout and size are identical.
        Inventory warnreasoninventory = Bukkit.createInventory(moderator, 18, ChatColor.RED + "[" + ChatColor.AQUA + "Reasons" + ChatColor.RED + "]");

        ItemStack back = new ItemStack(Material.BARRIER);
        ItemMeta backmeta = back.getItemMeta();
        backmeta.setDisplayName(ChatColor.GOLD + "Go back to Punishments");
        ArrayList<String> backlore = new ArrayList<String>();
        backlore.add(ChatColor.YELLOW + "Go back?");
        backmeta.setLore(backlore);
        back.setItemMeta(backmeta);
        warnreasoninventory.setItem(8, back);

        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta headmeta = head.getItemMeta();
        headmeta.setDisplayName(target.getDisplayName());
        ArrayList<String> headlore = new ArrayList<String>();
        headlore.add(ChatColor.GOLD + "Player Health: " + target.getHealth());
        headlore.add(ChatColor.GOLD + "Player Exp: " + target.getLevel());
        headmeta.setLore(headlore);
        head.setItemMeta(headmeta);
        // The target's head sits in slot 0, the same as in every other target menu.
        warnreasoninventory.setItem(0, head);

        // Warn reasons follow the same order and pane colours as the kick reasons: spam in 10
        // (white), toxicity, disrespecting staff, inappropriate comment, exploit, 2nd warning
        // (black), and final warning in 16 (red).
        ItemStack w1 = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
        ItemMeta w1meta = w1.getItemMeta();
        w1meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w1lore = new ArrayList<String>();
        w1lore.add(ChatColor.YELLOW + "Reason: Warned for Spam!");
        w1meta.setLore(w1lore);
        w1.setItemMeta(w1meta);
        // Slot 10 starts the reason row.
        warnreasoninventory.setItem(10, w1);

        ItemStack w2 = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemMeta w2meta = w2.getItemMeta();
        w2meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w2lore = new ArrayList<String>();
        w2lore.add(ChatColor.YELLOW + "Reason: Warned for Toxicity!");
        w2meta.setLore(w2lore);
        w2.setItemMeta(w2meta);
        warnreasoninventory.setItem(11, w2);

        ItemStack w3 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta w3meta = w3.getItemMeta();
        w3meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w3lore = new ArrayList<String>();
        w3lore.add(ChatColor.YELLOW + "Reason: Warned for Disrespecting Staff!");
        w3meta.setLore(w3lore);
        w3.setItemMeta(w3meta);
        warnreasoninventory.setItem(12, w3);

        ItemStack w4 = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
        ItemMeta w4meta = w4.getItemMeta();
        w4meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w4lore = new ArrayList<String>();
        w4lore.add(ChatColor.YELLOW + "Reason: Warned for Inappropriate Comment!");
        w4meta.setLore(w4lore);
        w4.setItemMeta(w4meta);
        warnreasoninventory.setItem(13, w4);

        ItemStack w5 = new ItemStack(Material.BLUE_STAINED_GLASS_PANE);
        ItemMeta w5meta = w5.getItemMeta();
        w5meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w5lore = new ArrayList<String>();
        w5lore.add(ChatColor.YELLOW + "Reason: Warned for Exploit!");
        w5meta.setLore(w5lore);
        w5.setItemMeta(w5meta);
        warnreasoninventory.setItem(14, w5);

        ItemStack w6 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta w6meta = w6.getItemMeta();
        w6meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w6lore = new ArrayList<String>();
        w6lore.add(ChatColor.YELLOW + "Reason: Warned for 2nd Warning!");
        w6meta.setLore(w6lore);
        w6.setItemMeta(w6meta);
        warnreasoninventory.setItem(15, w6);

        ItemStack w7 = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta w7meta = w7.getItemMeta();
        w7meta.setDisplayName(ChatColor.GOLD + "Warn Player");
        ArrayList<String> w7lore = new ArrayList<String>();
        w7lore.add(ChatColor.YELLOW + "Reason: Warned for final Warning!");
        w7meta.setLore(w7lore);
        w7.setItemMeta(w7meta);
        warnreasoninventory.setItem(16, w7);

        // The menu opens right away. As in kickreason, the target appears only through the head
        // item.
        moderator.openInventory(warnreasoninventory);


    }

    @Override
    public void onDisable() {
        // Shutting down only logs a message. The class holds no state to save or release, and
        // Bukkit itself drops the listener registered in onEnable.
        getLogger().info("ModeratorGUI is now shutting down");
    }
}
