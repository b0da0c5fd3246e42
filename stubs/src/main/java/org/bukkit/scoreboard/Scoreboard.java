// Stand-in for the Bukkit API: the Scoreboard members that are called.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Team registerNewTeam(String name);

    Team getEntryTeam(String entry);
}
