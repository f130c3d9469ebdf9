// Stand-in for the Bukkit API: a server's list of bans; the server keeps the entries.
package org.bukkit;

import java.util.Date;

public interface BanList {
    enum Type { NAME }

    /** Bans the target until expires, or for ever when expires is null. */
    void addBan(String target, String reason, Date expires, String source);
}
