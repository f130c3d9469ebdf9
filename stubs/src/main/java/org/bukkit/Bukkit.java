// Stand-in for the Bukkit API: only the members that ModeratorGUI calls.
package org.bukkit;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** Called by the server that loads the plug-in. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Inventory createInventory(HumanEntity owner, int size, String title) {
        return new Inventory(size, title);
    }
}
