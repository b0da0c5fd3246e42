/*
 * Fills Data.MESSAGE from the Messages TOML, one getField call per text with a built-in default; a
 * key already in the file keeps its value, and a missing one is written with the default.
 */
package xyz.selridex.advancedehidetags;

import org.bukkit.plugin.java.JavaPlugin;

import xyz.selridex.advancedehidetags.utils.CustomTOML;

/**
 * Reads the "Messages" TOML into Data.MESSAGE. The texts are MiniMessage, as they are sent through
 * Formatter.defColor.
 */
public class Messages {
    public Messages(JavaPlugin jp) {
        CustomTOML msg = new CustomTOML("Messages", jp);
        // Other texts are appended to PREFIX, so it ends with a space and closes its tags.
        Data.MESSAGE.PREFIX = msg.getField("Prefix", "<gray>[<gold>A-eHideTags</gold>]</gray> ");
        Data.MESSAGE.ERROR.PERMISSION = msg.getField("Error.Permission", "<red>You don't have permission to do this.");
        Data.MESSAGE.ERROR.USAGE = msg.getField("Error.Usage", "<red>Usage: /aeht help|reload|test");
        Data.MESSAGE.HELP.RELOAD = msg.getField("Help.Reload", "<gold>/aeht reload</gold> - reloads Config and Messages.");
        Data.MESSAGE.HELP.TEST = msg.getField("Help.Test", "<gold>/aeht test</gold> - shows your own action bar.");
        Data.MESSAGE.SUCCESS.RELOAD = msg.getField("Success.Reload", "<green>Config and Messages reloaded.");
    }
}
