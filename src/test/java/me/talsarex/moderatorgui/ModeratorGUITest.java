/*
 * Drives the plug-in end to end through a StandInServer that loads it from the compiled classes
 * folder and is fed console lines such as join, perm, cmd, click and chat. The tests then check
 * what players were sent, which menu each has open, the ban map and the console output. Each test
 * starts from a fresh server with Alice, who holds only moderatorgui.mgui, and Bob, with health
 * 14.5 and level 7, online. openPunishments grants extra nodes, runs /mgui as Alice and clicks a
 * head, so its slot argument picks the target by join order.
 */
package me.talsarex.moderatorgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.server.StandInServer;
import stubs.server.StandInServer.OnlinePlayer;

/** Loads the plug-in from its plugin.yml into the server stand-in and plays it as players do. */
class ModeratorGUITest {

    /**
     * Titles are compared with their colour codes kept, because the view's title is returned as
     * set; menu builds the red-bracketed form, so menu(GOLD, "Player List") is red "[", gold
     * "Player List", red "]".
     */
    private static final String PLAYER_LIST = menu(ChatColor.GOLD, "Player List");
    private static final String PUNISHMENTS = menu(ChatColor.GOLD, "Punishments!");
    /** The kick and warn reasons of slots 10 to 16, which both menus share. */
    private static final String[] REASONS = {"Spam", "Toxicity", "Disrespecting Staff", "Inappropriate comment",
            "Exploit", "2nd Warning", "final warning"};

    /**
     * Everything the server prints lands here, and tests search it as UTF-8 text for log lines, "
     * took " lines and "Could not pass" handler failures.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private StandInServer server;
    private OnlinePlayer alice;

    private static String menu(ChatColor color, String name) {
        return ChatColor.RED + "[" + color + name + ChatColor.RED + "]";
    }

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(new PrintStream(console, true, StandardCharsets.UTF_8));
        // The built plug-in and its plugin.yml must already be in target/classes, or load throws
        // IllegalArgumentException.
        server.load(Path.of("target/classes"));
        // Bob gets non-default health and level so that the lore of his head has values to check;
        // only Alice can open /mgui.
        run("join Alice", "join Bob 14.5 7", "perm Alice moderatorgui.mgui");
        alice = player("Alice");
    }

    private void run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
    }

    /**
     * Gives null once the player is kicked, since the server drops kicked players from its online
     * map.
     */
    private OnlinePlayer player(String name) {
        return (OnlinePlayer) server.getPlayerExact(name);
    }

    /**
     * Null while no menu is open, for example after a kick or a closed menu.
     */
    private String title(OnlinePlayer player) {
        return player.view == null ? null : player.view.getTitle();
    }

    /**
     * Assumes the player has been sent at least one message; an empty list throws.
     */
    private String lastMessage(OnlinePlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    /** Alice, with the given nodes, opens Punishments! for the player whose head is in that slot. */
    private void openPunishments(int headSlot, String... nodes) {
        // Nodes pile up in the server's per-name set and are never taken away within a test, so
        // later calls only need the new ones.
        for (String node : nodes) {
            run("perm Alice moderatorgui." + node);
        }
        // Slot 0 holds Alice's own head and slot 1 Bob's, as the list follows join order.
        run("cmd Alice mgui", "click Alice " + headSlot);
        assertEquals(PUNISHMENTS, title(alice));
    }

    @Test
    void enablesFromPluginYmlAndDisablesOnStop() {
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("[ModeratorGUI] ModeratorGUI is now starting up"));
        server.stop();
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("[ModeratorGUI] ModeratorGUI is now shutting down"));
    }

    @Test
    void mguiListsEveryOnlinePlayerAndTellsTheConsoleItIsForPlayers() {
        // The first line runs /mgui as Alice; the second runs it as the console, whose reply is
        // printed with the "[to console]" prefix.
        run("cmd Alice mgui", "/mgui");
        Inventory list = alice.view.getTopInventory();
        assertEquals(PLAYER_LIST, title(alice));
        assertEquals(45, list.getSize());
        assertEquals("Alice", list.getItem(0).getItemMeta().getDisplayName());
        ItemStack bob = list.getItem(1);
        assertEquals(Material.PLAYER_HEAD, bob.getType());
        assertEquals("Bob", bob.getItemMeta().getDisplayName());
        // Health is printed as a double and the level as an int, so 14.5 and 7 appear as shown.
        assertEquals(List.of(ChatColor.GOLD + "Player Health: " + ChatColor.RED + "14.5",
                ChatColor.GOLD + "EXP: " + ChatColor.AQUA + "7"), bob.getItemMeta().getLore());
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("[to console] Only players can use this menu!"));
    }

    @Test
    void eachPermissionNodeIsChecked() {
        run("cmd Bob mgui");
        assertNull(player("Bob").view);
        assertEquals(ChatColor.RED + "You do not have permission to use this command!", lastMessage(player("Bob")));

        openPunishments(1);
        // Alice holds only mgui here, so each pane must refuse with a message ending in the node
        // it needs and leave Punishments! open.
        String[][] panes = {{"2", "ban"}, {"3", "kick"}, {"4", "mute"}, {"5", "warn"}};
        for (String[] pane : panes) {
            run("click Alice " + pane[0]);
            assertTrue(lastMessage(alice).endsWith(ChatColor.DARK_RED + "moderatorgui." + pane[1]), pane[1]);
            assertEquals(PUNISHMENTS, title(alice));
        }
        // Nobody was muted or banned, so Bob's chat still reaches Alice and the ban map stays
        // empty.
        run("chat Bob still here");
        assertEquals("<Bob> still here", lastMessage(alice));
        assertTrue(server.bans.isEmpty());
    }

    @Test
    void clickingAHeadOpensPunishmentsForThatPlayer() {
        // Slot 30 of the list is empty, so the click must leave the list open.
        run("cmd Alice mgui", "click Alice 30");
        assertEquals(PLAYER_LIST, title(alice));

        openPunishments(1);
        Inventory menu = alice.view.getTopInventory();
        assertEquals(9, menu.getSize());
        assertEquals("Bob", menu.getItem(0).getItemMeta().getDisplayName());
        // Slots 2 to 5 hold the ban, kick, mute and warn panes in the order the permission test
        // clicks them; slot 8 holds the back item.
        Material[] layout = {Material.RED_STAINED_GLASS_PANE, Material.YELLOW_STAINED_GLASS_PANE,
                Material.GREEN_STAINED_GLASS_PANE, Material.PURPLE_STAINED_GLASS_PANE};
        for (int i = 0; i < layout.length; i++) {
            assertEquals(layout[i], menu.getItem(2 + i).getType());
        }
        assertEquals(Material.BARRIER, menu.getItem(8).getType());
    }

    @Test
    void eachBanItemBansWithTheReasonOfItsRowForTheTimeOfItsColumn() {
        String[] reasons = {"Disobeying a Staff Member", "Glitch Abuse", "Spamming", "Toxicity", "Hacking"};
        String[] kicks = {"Disobeying a Staff member!", "Glitch Abuse!", "Spamming!", "Toxicity!", "Hacking!"};
        // Durations of columns 0 to 5: 30 minutes, 1 hour, 2 hours, 1 day, 7 days and 14 days;
        // column 6 is permanent and has no entry.
        long[] minutes = {30, 60, 120, 60 * 24, 60 * 24 * 7, 60 * 24 * 14};
        run("perm Alice moderatorgui.ban");
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 7; column++) {
                String name = "Target" + row + column;
                // A new target for every cell, because a ban stops that name from joining again.
                run("join " + name);
                OnlinePlayer target = player(name);
                // Earlier targets were kicked and left the online map, so the newest target is
                // always third in join order and its head sits in slot 2.
                openPunishments(2);
                run("click Alice 2");
                assertEquals(menu(ChatColor.AQUA, "TimeStamps and Reason"), title(alice));
                long before = System.currentTimeMillis();
                // The item slot for row r and column c is 10 + 9r + c, so row 2, column 3 is slot
                // 31, a Spamming ban for one day.
                run("click Alice " + (10 + 9 * row + column));
                long after = System.currentTimeMillis();

                // The map is keyed by lower-case name, so Target00 is looked up as target00.
                StandInServer.Ban ban = server.bans.get(name.toLowerCase());
                assertNotNull(ban, name);
                assertEquals(ChatColor.RED + reasons[row], ban.reason(), name);
                if (column == 6) {
                    assertNull(ban.expires(), name);
                } else {
                    // Taking the duration off the expiry must land inside the window around the
                    // click; a 30-minute ban made at time t expires at t + 1,800,000 ms.
                    long expires = ban.expires().getTime() - minutes[column] * 60_000;
                    assertTrue(expires >= before && expires <= after, name);
                }
                // The kick text differs from the stored reason in wording and punctuation, so both
                // are checked.
                assertEquals(ChatColor.RED + "Banned: " + kicks[row], target.kickReason, name);
                assertNull(player(name));
                assertNull(alice.view);
            }
        }
    }

    @Test
    void eachKickReasonKicksTheTarget() {
        for (int i = 0; i < REASONS.length; i++) {
            // On the first pass Bob is still online and the join only prints that he already is;
            // later passes bring him back after the previous kick.
            run("join Bob");
            OnlinePlayer bob = player("Bob");
            openPunishments(1, "kick");
            run("click Alice 3");
            assertEquals(menu(ChatColor.AQUA, "Reason"), title(alice));
            run("click Alice " + (10 + i));
            assertEquals(ChatColor.RED + "Kicked for " + REASONS[i], bob.kickReason);
            assertNull(player("Bob"));
            // Alice's confirmation is checked by prefix only, so any text after the name and verb
            // passes.
            assertTrue(lastMessage(alice).startsWith(ChatColor.AQUA + "Bob Has been kicked"));
            assertNull(alice.view);
        }
    }

    @Test
    void eachWarnReasonWarnsTheTarget() {
        OnlinePlayer bob = player("Bob");
        for (int i = 0; i < REASONS.length; i++) {
            openPunishments(1, "warn");
            run("click Alice 5");
            assertEquals(menu(ChatColor.AQUA, "Reasons"), title(alice));
            // Every warn slot is labelled Warn Player, so the reason is known only from its slot.
            assertEquals(ChatColor.GOLD + "Warn Player", alice.view.getTopInventory().getItem(10 + i).getItemMeta().getDisplayName());
            run("click Alice " + (10 + i));
            assertEquals(ChatColor.RED + "Warned for " + REASONS[i], lastMessage(bob));
            assertTrue(lastMessage(alice).startsWith(ChatColor.AQUA + "Bob Has been Warned"));
            assertNull(alice.view);
        }
        // Warnings never kick, so the same Bob object is still the online one.
        assertEquals(bob, player("Bob"));
    }

    @Test
    void theMutePaneMutesAndThenUnmutes() {
        OnlinePlayer bob = player("Bob");
        // The kick node is needed later to kick Bob and check that the mute outlasts his rejoin.
        openPunishments(1, "mute", "kick");
        run("click Alice 4");
        // Bob's last message is the mute notice, and the broadcast naming him must have reached
        // him before it.
        assertEquals(ChatColor.RED + "You are muted!", lastMessage(bob));
        assertTrue(bob.messages.stream().anyMatch(message -> message.endsWith("Bob" + ChatColor.RED + " Has been Muted!")));
        assertTrue(alice.messages.contains(ChatColor.AQUA + "You have muted this player!"));
        assertNull(alice.view);

        // A muted line is cancelled: Bob gets the capitalised Muted reply and Alice never sees the
        // line.
        run("chat Bob can you hear me");
        assertEquals(ChatColor.RED + "You are Muted!", lastMessage(bob));
        assertFalse(alice.messages.contains("<Bob> can you hear me"));

        openPunishments(1);
        // Kick Bob for Spam, bring him back and chat; the mute must still hold for the new
        // OnlinePlayer object.
        run("click Alice 3", "click Alice 10", "join Bob", "chat Bob back again");
        OnlinePlayer rejoined = player("Bob");
        assertEquals(ChatColor.RED + "You are Muted!", lastMessage(rejoined));

        // Clicking the mute pane a second time lifts the mute, and chat from Bob is broadcast
        // again.
        openPunishments(1);
        run("click Alice 4");
        assertEquals(ChatColor.GOLD + "You have been Unmuted!", lastMessage(rejoined));
        assertEquals(ChatColor.AQUA + "You have unmuted this player!", lastMessage(alice));
        run("chat Bob hello again");
        assertEquals("<Bob> hello again", lastMessage(alice));
        assertEquals("<Bob> hello again", lastMessage(rejoined));

        // An event cancelled before the plug-in sees it must stay cancelled after an unmuted
        // player's chat passes its handler.
        AsyncPlayerChatEvent filtered = new AsyncPlayerChatEvent(rejoined, "filtered");
        filtered.setCancelled(true);
        server.callEvent(filtered);
        assertTrue(filtered.isCancelled());
    }

    @Test
    void eachBackItemReturnsToTheMenuBefore() {
        openPunishments(1, "ban", "kick", "warn");
        // The back item of Punishments! leads to the player list.
        run("click Alice 8");
        assertEquals(PLAYER_LIST, title(alice));
        for (String pane : new String[] {"2", "3", "5"}) {
            // From the list: open Bob's Punishments!, open the pane's submenu, click its slot 1,
            // then its slot 8, which must lead back to Punishments! for Bob; the last click 8
            // returns to the list for the next round.
            run("click Alice 1", "click Alice " + pane, "click Alice 1", "click Alice 8");
            assertEquals(PUNISHMENTS, title(alice), pane);
            assertEquals("Bob", alice.view.getTopInventory().getItem(0).getItemMeta().getDisplayName());
            run("click Alice 8");
        }
        // The server prints "Could not pass" when a handler throws, so none may appear.
        assertFalse(console.toString(StandardCharsets.UTF_8).contains("Could not pass"));
    }

    @Test
    void clickedItemsStayInTheMenu() {
        run("cmd Alice mgui");
        Inventory list = alice.view.getTopInventory();
        // A head, then slot 0 of the menu that opens, then a click outside the window, which has
        // no item; the server removes an item only on an uncancelled click, so no " took " line
        // may appear.
        run("click Alice 1", "click Alice 0", "click Alice -999");
        assertNotNull(list.getItem(1));
        assertEquals(Material.PLAYER_HEAD, alice.view.getTopInventory().getItem(0).getType());
        assertFalse(console.toString(StandardCharsets.UTF_8).contains(" took "));

        // In an ordinary chest the empty slot 3 yields nothing, while the barrier in slot 0 must
        // be taken out, so clicks are expected to be cancelled only in the plug-in's menus.
        run("chest Bob", "click Bob 3", "chest Bob BARRIER", "click Bob 0");
        assertTrue(console.toString(StandardCharsets.UTF_8).contains("Bob took BARRIER out of slot 0"));
        assertFalse(console.toString(StandardCharsets.UTF_8).contains("Could not pass"));
    }
}
