// Stand-in for a Minecraft server: it loads one plug-in from the plugin.yml in its jar, keeps the
// online players, their permission nodes and the name ban list, and is driven by console lines.
package stubs.server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BanList {

    /** A name ban; a null expiry never ends. */
    public record Ban(String name, String reason, Date expires) {
    }

    private final PrintStream out;
    private final Map<String, OnlinePlayer> online = new LinkedHashMap<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    /** The name ban list, keyed by lower-case name. */
    public final Map<String, Ban> bans = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[to console] " + strip(message));
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    };
    private JavaPlugin plugin;
    private String name;

    public StandInServer(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs/target/server.jar PLUGIN.jar");
            System.exit(2);
        }
        StandInServer server = new StandInServer(System.out);
        server.load(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.run(line);
        }
        server.stop();
    }

    /** Reads plugin.yml from the jar (or class folder), creates the main class and enables it. */
    @SuppressWarnings("unchecked")
    public void load(Path jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            throw new IllegalArgumentException(jar + " holds no plugin.yml");
        }
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            declared.keySet().forEach(command -> commands.put(command.toLowerCase(), new PluginCommand()));
        }
        Bukkit.setServer(this);
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.getLogger().setUseParentHandlers(false);
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        out.println("Enabling " + name + " " + description.get("version"));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
        out.println("Server stopped");
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/") && words[0].length() > 1) {
                dispatch(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
                return;
            }
            switch (words[0]) {
                case "join" -> join(words);
                case "perm" -> {
                    if (player(words[1]) != null) {
                        // Nodes are kept under the lower-case name, so they outlast a kick and
                        // later joins.
                        permissions.computeIfAbsent(words[1].toLowerCase(), key -> new HashSet<>()).add(words[2]);
                        out.println(words[1] + " now has " + words[2]);
                    }
                }
                case "cmd" -> {
                    OnlinePlayer player = player(words[1]);
                    if (player != null) {
                        dispatch(player, words[2], Arrays.copyOfRange(words, 3, words.length));
                    }
                }
                case "click" -> click(words[1], Integer.parseInt(words[2]));
                case "chest" -> {
                    OnlinePlayer player = player(words[1]);
                    if (player != null) {
                        Inventory chest = Bukkit.createInventory(player, 27, "Chest");
                        for (int i = 2; i < words.length; i++) {
                            chest.addItem(new ItemStack(Material.valueOf(words[i].toUpperCase())));
                        }
                        player.openInventory(chest);
                    }
                }
                case "chat" -> {
                    OnlinePlayer player = player(words[1]);
                    if (player != null) {
                        String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
                        // Fired on the calling thread here; Bukkit usually fires this event off
                        // the main thread.
                        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
                        callEvent(event);
                        if (!event.isCancelled()) {
                            broadcastMessage("<" + player.getName() + "> " + event.getMessage());
                        }
                    }
                }
                case "bans" -> {
                    if (bans.isEmpty()) {
                        out.println("No bans");
                    }
                    bans.values().forEach(ban -> out.println(ban.name() + " | " + strip(ban.reason()) + " | "
                            + (ban.expires() == null ? "none" : ban.expires())));
                }
                default -> out.println("Unknown line; use join, perm, cmd, /LABEL, click, chest, chat, bans or stop");
            }
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException ex) {
            out.println("Mistyped line: " + line);
        }
    }

    private void join(String[] words) {
        String key = words[1].toLowerCase();
        Ban ban = bans.get(key);
        if (ban != null && (ban.expires() == null || ban.expires().after(new Date()))) {
            out.println(words[1] + " is banned: " + strip(ban.reason()));
        } else if (online.containsKey(key)) {
            out.println(words[1] + " is already online");
        } else {
            double health = words.length > 2 ? Double.parseDouble(words[2]) : 20.0;
            int level = words.length > 3 ? Integer.parseInt(words[3]) : 0;
            online.put(key, new OnlinePlayer(words[1], health, level));
            out.println(words[1] + " joined the game");
        }
    }

    private void click(String who, int slot) {
        OnlinePlayer player = player(who);
        if (player == null) {
            return;
        }
        if (player.view == null) {
            out.println(who + " has no menu open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player.view, slot);
        ItemStack item = event.getCurrentItem();
        callEvent(event);
        if (!event.isCancelled() && item != null) {
            event.getClickedInventory().setItem(slot, null);
            out.println(who + " took " + item.getType() + " out of slot " + slot);
        }
    }

    private OnlinePlayer player(String who) {
        OnlinePlayer player = online.get(who.toLowerCase());
        if (player == null) {
            out.println("No player " + who + " is online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            out.println("Unknown command: /" + label);
            return;
        }
        try {
            // The result is dropped; Bukkit sends the command's usage from plugin.yml when an
            // executor returns false, and tells the sender of an internal error, not only the
            // console.
            command.execute(sender, label, args);
        } catch (RuntimeException ex) {
            out.println("An internal error occurred running /" + label + ": " + ex);
        }
    }

    /**
     * Hands the event to each @EventHandler method that takes it, skipping one that ignores
     * cancelled events once it is cancelled; a failing handler is printed.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler != null && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)
                        && !(handler.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled())) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException ex) {
                        Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                        out.println("Could not pass " + event.getClass().getSimpleName() + " to " + name + ": " + cause
                                + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
                    }
                }
            }
        }
    }

    private void show(String who, InventoryView view) {
        Inventory inventory = view.getTopInventory();
        out.println(who + " opened \"" + strip(view.getTitle()) + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                out.println("  slot " + slot + ": " + item.getType() + " \"" + strip(item.getItemMeta().getDisplayName())
                        + "\" " + strip(String.valueOf(item.getItemMeta().getLore())));
            }
        }
    }

    private static String strip(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }

    @Override
    public Collection<OnlinePlayer> getOnlinePlayers() {
        return online.values();
    }

    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        List<OnlinePlayer> matches = online.values().stream()
                .filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase())).toList();
        // When several names share the prefix this gives null, whereas Bukkit's getPlayer picks
        // the one whose length is closest to the query.
        return matches.size() == 1 ? matches.get(0) : null;
    }

    @Override
    public Player getPlayerExact(String name) {
        return name == null ? null : online.get(name.toLowerCase());
    }

    @Override
    public void broadcastMessage(String message) {
        online.values().forEach(player -> player.messages.add(message));
        out.println("[to all] " + strip(message));
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        // The type is ignored and the server itself is the one list; Bukkit keeps separate lists
        // per type.
        return this;
    }

    @Override
    public void addBan(String target, String reason, Date expires, String source) {
        // The source is dropped and a repeat ban replaces the entry; Bukkit's ban entry keeps its
        // source.
        bans.put(target.toLowerCase(), new Ban(target, reason, expires));
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plug-in argument is ignored; Bukkit ties each listener to its plug-in so that it is
        // unregistered with it.
        listeners.add(listener);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A player on this server; it keeps what it was sent so that the console and tests can read it. */
    public class OnlinePlayer implements Player {
        private final String name;
        private final double health;
        private final int level;
        /** Every message this player was sent, colour codes kept. */
        public final List<String> messages = new ArrayList<>();
        /** The menu this player has open, or null. */
        public InventoryView view;
        /** The reason this player was kicked with, or null. */
        public String kickReason;

        OnlinePlayer(String name, double health, int level) {
            this.name = name;
            this.health = health;
            this.level = level;
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            out.println("[to " + name + "] " + strip(message));
        }

        @Override
        public boolean hasPermission(String node) {
            // Only nodes granted by a perm line count; Bukkit also weighs operator status and the
            // permission defaults in plugin.yml.
            return permissions.getOrDefault(name.toLowerCase(), Set.of()).contains(node);
        }

        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public Server getServer() {
            return StandInServer.this;
        }

        /** As an offline-mode server does, the id comes from the name. */
        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            view = new InventoryView(inventory, this);
            show(name, view);
            return view;
        }

        @Override
        public void closeInventory() {
            if (view != null) {
                view = null;
                out.println(name + "'s menu closed");
            }
        }

        @Override
        public void kickPlayer(String message) {
            kickReason = message;
            view = null;
            online.remove(name.toLowerCase());
            out.println(name + " was kicked: " + strip(message));
        }
    }
}
