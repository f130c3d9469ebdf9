// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.Server;

public interface Player extends HumanEntity {
    String getDisplayName();

    double getHealth();

    int getLevel();

    Server getServer();

    /** This player while online, else null. */
    Player getPlayer();

    void kickPlayer(String message);
}
