// Stand-in for the Bukkit API: a player who may be offline; Adventure reads the UUID through it.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
}
