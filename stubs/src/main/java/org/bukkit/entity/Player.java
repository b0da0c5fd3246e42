// Stand-in for the Bukkit API: the Player members that are called.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends Entity, OfflinePlayer {
    String getDisplayName();

    boolean isSneaking();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
