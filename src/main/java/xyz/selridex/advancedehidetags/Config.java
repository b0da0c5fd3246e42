/*
 * Reads the plugin's TOML settings and copies them into the static fields of Data: the debug
 * level, the text serializer wrapped in a Formatter, and the action bar switches and message
 * template. All work happens in the constructor, so building a Config is how settings load, both
 * at enable and on reload, and each build overwrites the previous values.
 */
package xyz.selridex.advancedehidetags;

import java.util.Objects;

import net.elytrium.commons.kyori.serialization.Serializer;
import net.elytrium.commons.kyori.serialization.Serializers;

import org.bukkit.plugin.java.JavaPlugin;

import xyz.selridex.advancedehidetags.utils.CustomTOML;
import xyz.selridex.advancedehidetags.utils.Formatter;

public class Config {
    public Config(JavaPlugin jp) {
        CustomTOML cfg = new CustomTOML("Config", jp);
        // Only stored here. Core and the reload copy it into the logger's debug level after this
        // constructor has run.
        Data.DEBUG = cfg.getField("Debug",0);

        // The name read here is looked up as a Serializers constant; the long third argument is
        // descriptive text listing the accepted names with examples.
        String serializer = cfg.getField("serializer","LEGACY_AMPERSAND"," Available serializers:\n" +
                " LEGACY_AMPERSAND - \"&c&lExample &c&9Text\".\n" +
                " LEGACY_SECTION - \"§c§lExample §c§9Text\".\n" +
                " MINIMESSAGE - \"<bold><red>Example</red> <blue>Text</blue></bold>\". (https://webui.adventure.kyori.net/)\n" +
                " GSON - \"[{\"text\":\"Example\",\"bold\":true,\"color\":\"red\"},{\"text\":\" \",\"bold\":true},{\"text\":\"Text\",\"bold\":true,\"color\":\"blue\"}]\". (https://minecraft.tools/en/json_text.php)\n" +
                " GSON_COLOR_DOWNSAMPLING - Same as GSON, but uses downsampling.");
        try {
            Data.FORMAT = new Formatter(new Serializer(Serializers.valueOf(serializer).getSerializer()));
        } catch (Exception e) {
            e.printStackTrace();
            Data.LOGGER.error("An error with serializer has occurred. Using LEGACY_AMPERSAND");
            Data.FORMAT = new Formatter(new Serializer(Objects.requireNonNull(Serializers.LEGACY_AMPERSAND.getSerializer())));
        }
        // Actionbar
        Data.ACTIONBAR.ENABLE = cfg.getField("Actionbar.Players.Enable?", true);
        Data.ACTIONBAR.SNEAK.PLAYER = cfg.getField("Actionbar.Players.Show on sneak?", true);
        Data.ACTIONBAR.MESSAGE = cfg.getField("Actionbar.Players.Message","&6%name%");

        Data.ACTIONBAR.USE_TAME = cfg.getField("Actionbar.Tameable.Enable?", true);
        Data.ACTIONBAR.SNEAK.TAME = cfg.getField("Actionbar.Tameable.Show on sneak?", false);

    }
}
