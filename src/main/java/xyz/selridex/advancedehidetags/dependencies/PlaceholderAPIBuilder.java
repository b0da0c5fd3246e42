package xyz.selridex.advancedehidetags.dependencies;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.utils.logger.DebugLevel;

/**
 * Holds its inputs between calls, so each build uses the last values set. The type must be set
 * before build, because build switches on it.
 */
public class PlaceholderAPIBuilder {

    private Type type;

    private String parseString;

    private Player firstPlayer;

    private Player secondPlayer;

    /**
     * Only logs at SIMPLE debug level when PlaceholderAPI is not found. The builder still works,
     * and failed parses fall back to the input text.
     */
    public PlaceholderAPIBuilder() {
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") == null && !Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            Data.LOGGER.debug(DebugLevel.SIMPLE, "Cannot find PlaceholderAPI");
        }
    }

    /**
     * Set first player in placeholders
     * @param player playerObject
     */
    public void firstPlayer (@NotNull Player player) {
        this.firstPlayer = player;
    }

    /**
     * Set second player in placeholders
     * @param player playerObject
     */
    public void secondPlayer (@NotNull Player player) {
        this.secondPlayer = player;
    }

    /**
     * Set string that will be parsed
     * @param string string
     */
    public void parseString (@NotNull String string) {
        this.parseString = string;
    }

    /**
     * Set type of parsing
     * @param type Type of parsing
     */
    public void type (@NotNull Type type) {
        this.type = type;
    }

    /**
     * build placeholders from data
     * @return String with parsed placeholders
     */
    public String build () {
        // A constant not listed here reaches the final return and gets its string back unparsed.
        switch (type) {
            case ALL:
                // Steps run in a fixed order: relational first, then bracket, then percent
                // placeholders. Each step parses the previous result. Only the relational step
                // uses secondPlayer.
                return this.setPlaceholders(firstPlayer, this.setBracketPlaceholders(firstPlayer, this.setRelationalPlaceholders(firstPlayer, secondPlayer, parseString)));
            case DEFAULT:
                return this.setPlaceholders(firstPlayer, parseString);
            case BRACKETS:
                return this.setBracketPlaceholders(firstPlayer, parseString);
            case RELATIONAL:
                return this.setRelationalPlaceholders(firstPlayer, secondPlayer, parseString);
        }

        return parseString;
    }

    /**
     * Any Exception from PlaceholderAPI, or its classes missing when it is not installed, returns
     * the input unchanged, so a failed parse never aborts the caller.
     */
    private String setPlaceholders (Player player, String string) {
        try {
            return PlaceholderAPI.setPlaceholders(player, string);
        } catch (Exception | NoClassDefFoundError e) {
            return string;
        }
    }

    private String setBracketPlaceholders (Player player, String string) {
        try {
            return PlaceholderAPI.setBracketPlaceholders(player, string);
        } catch (Exception | NoClassDefFoundError e) {
            return string;
        }
    }

    private String setRelationalPlaceholders (Player firstPlayer, Player secondPlayer, String string) {
        try {
            return PlaceholderAPI.setRelationalPlaceholders(firstPlayer, secondPlayer, string);
        } catch (Exception | NoClassDefFoundError e) {
            return string;
        }
    }


    public enum Type {
        /**
         * Parses PlaceholderAPI relational placeholers
         */
        RELATIONAL,

        /**
         * Parses PlaceholderAPI placeholers like {player_name}
         */
        BRACKETS,

        /**
         * Parses PlaceholderAPI placeholers like %player_level%
         */
        DEFAULT,

        /**
         * Parses All placeholders
         */
        ALL
    }
}
