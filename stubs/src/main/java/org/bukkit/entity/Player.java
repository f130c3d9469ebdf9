// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Server;

public interface Player extends HumanEntity {
    String getDisplayName();

    double getHealth();

    int getLevel();

    Server getServer();

    /** The same for every session of this player. */
    UUID getUniqueId();

    void kickPlayer(String message);
}
