// Stand-in server: a scoreboard and its teams.
package org.bukkit.craftbukkit.scoreboard;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * A stub scoreboard: registering a team name already in use replaces that team, where Bukkit
 * throws, and addEntry leaves the entry in any earlier team, where Bukkit moves it.
 */
public class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftTeam> teams = new HashMap<>();

    @Override
    public Team registerNewTeam(String name) {
        CraftTeam team = new CraftTeam(name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(team -> team.entries.contains(entry)).findFirst().orElse(null);
    }

    private class CraftTeam implements Team {
        private final String name;
        private final Set<String> entries = new HashSet<>();
        private final Map<Option, OptionStatus> options = new EnumMap<>(Option.class);
        private boolean seeFriendlyInvisibles = true;

        CraftTeam(String name) { this.name = name; }

        @Override
        public void setCanSeeFriendlyInvisibles(boolean enabled) { seeFriendlyInvisibles = enabled; }

        @Override
        public boolean canSeeFriendlyInvisibles() { return seeFriendlyInvisibles; }

        @Override
        public void setOption(Option option, OptionStatus status) { options.put(option, status); }

        @Override
        public OptionStatus getOption(Option option) { return options.getOrDefault(option, OptionStatus.ALWAYS); }

        @Override
        public void addEntry(String entry) { entries.add(entry); }

        @Override
        public Scoreboard getScoreboard() { return CraftScoreboard.this; }

        @Override
        public void unregister() { teams.remove(name); }
    }
}
