// Stand-in for PlaceholderAPI: its three static calls, filling in the player_name and player_displayname placeholders.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return fill(text, "%", "%", player);
    }

    public static String setBracketPlaceholders(Player player, String text) {
        return fill(text, "{", "}", player);
    }

    /**
     * The first player is ignored here; PlaceholderAPI hands both players to relational
     * expansions.
     */
    public static String setRelationalPlaceholders(Player one, Player two, String text) {
        return fill(text, "%rel_", "%", two);
    }

    private static String fill(String text, String open, String close, Player player) {
        return text.replace(open + "player_name" + close, player.getName())
                .replace(open + "player_displayname" + close, player.getDisplayName());
    }
}
