package xyz.selridex.advancedehidetags.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class ETeam {

    private Team team;

    /**
     * Creates Team object (Bukkit Scoreboard team) And registers it with name you have specified,
     * Sets "setCanSeeFriendlyInvisibles" value to false, Sets Team.Option.NAME_TAG_VISIBILITY to Team.OptionStatus.NEVER
     * @param name name of the team
     */
    public ETeam (String name) {
        ScoreboardManager manager = Bukkit.getServer().getScoreboardManager();
        // The team lives on a fresh scoreboard, separate from the server's main one.
        Scoreboard scoreboard = manager.getNewScoreboard();

        // The scoreboard is new, so this name cannot already be registered on it.
        this.team = scoreboard.registerNewTeam(name);
        team.setCanSeeFriendlyInvisibles(false);
        team.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.NEVER);
    }

    /**
     * Adds a player to the team, whose option Team.Option.NAME_TAG_VISIBILITY is Team.OptionStatus.NEVER
     * @param player Player entity
     */
    public void addPlayer (Player player) {
        team.addEntry(player.getName());
        // The team's scoreboard is a new one, so the player is shown it for the option to apply.
        player.setScoreboard(team.getScoreboard());
    }

    public Team getTeam() {
        return team;
    }

    /**
     * Simple method, if team is not null,
     * It calls unregister function, and the sets team value to {@code null}
     */
    public void unregister() {
        // Calling this twice is harmless. Afterwards getTeam returns null and addPlayer must not
        // be called.
        if (team != null) { team.unregister(); }
        team = null;
    }
}
