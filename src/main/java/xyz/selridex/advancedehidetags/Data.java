/*
 * Static holder for settings shared across the plugin: Config fills ACTIONBAR, DEBUG and FORMAT,
 * Core sets LOGGER, and the subcommands read the MESSAGE strings, putting PREFIX before most of
 * them. Every field is null until that loading runs, and TestSubCommand unboxes ACTIONBAR.ENABLE,
 * so reading it earlier throws a NullPointerException.
 */
package xyz.selridex.advancedehidetags;

import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.advancedehidetags.utils.logger.ELogger;

public class Data {
    public static class ACTIONBAR {
        public static Boolean ENABLE;
        public static Boolean USE_TAME;
        public static String MESSAGE;
        public static class SNEAK {
            public static Boolean TAME;
            public static Boolean PLAYER;
        }
    }
    public static class MESSAGE {
        public static String PREFIX;
        public static class ERROR {
            public static String PERMISSION;
            public static String USAGE;
        }
        public static class HELP {
            public static String RELOAD;
            public static String TEST;
        }
        public static class SUCCESS {
            public static String RELOAD;
        }
    }
    /**
     * Debug level from the config. The logger receives it at enable and at every reload.
     */
    public static Integer DEBUG;
    public static ELogger LOGGER;
    public static Formatter FORMAT;
}
