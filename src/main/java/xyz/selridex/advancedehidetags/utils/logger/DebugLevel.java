/*
 * Debug levels ordered by number, from SIMPLE at 1 up to ADVANCED at 3.
 */
package xyz.selridex.advancedehidetags.utils.logger;

public enum DebugLevel {
    SIMPLE(1),
    EXTENDED(2),
    ADVANCED(3);

    private final Integer level;

    DebugLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel () {
        return this.level;
    }
}
