package xyz.selridex.advancedehidetags.utils.logger;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes to the plugin's logger. debug logs only levels whose number is at most debug_level, so 0
 * logs none. error always logs.
 */
public class ELogger {
    public Integer debug_level = 0;
    private final Logger logger;

    public ELogger(JavaPlugin plugin) {
        this.logger = plugin.getLogger();
    }

    public void debug(DebugLevel level, String message) {
        if (level.getLevel() <= this.debug_level) {
            this.logger.info("[DEBUG] " + message);
        }
    }

    public void error(String message) {
        this.logger.severe(message);
    }
}
