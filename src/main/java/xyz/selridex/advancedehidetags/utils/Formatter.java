package xyz.selridex.advancedehidetags.utils;

import net.elytrium.commons.kyori.serialization.Serializer;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import xyz.selridex.libs.kyori.adventure.text.Component;
import xyz.selridex.libs.kyori.adventure.text.minimessage.MiniMessage;

/**
 * colorize uses the configured serializer. defColor uses plain MiniMessage with no custom formats.
 */
public class Formatter {
    Serializer serializer;


    public Formatter (Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * This method uses the serializer, to provide custom color formatting and placeholders like this: &lt;#ffffff&gt;
     * @param input String to formatting
     */
    public Component colorize (@NotNull String input) {
        return serializer.deserialize(input);
    }

    /**
     * This method uses default Adventure Color provider, It provides a message color format like this: &lt;green&gt;
     * @param input String to formatting
     */
    public static Component defColor (@NotNull String input) {
        return MiniMessage.miniMessage().deserialize(input);
    }

    /**
     * Replaces every occurrence of both tokens and leaves all other text as is.
     */
    public static String replacePlaceholders (@NotNull String string, @NotNull Player player) {
        // literal replacement, so names containing '$' or '\' are inserted as they are
        return string.replace("%name%", player.getName()).replace("%displayname%", player.getDisplayName());
    }
}
