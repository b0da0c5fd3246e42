// Stand-in for the Bukkit API: the Team members that are called.
package org.bukkit.scoreboard;

public interface Team {
    void setCanSeeFriendlyInvisibles(boolean enabled);

    boolean canSeeFriendlyInvisibles();

    void setOption(Option option, OptionStatus status);

    OptionStatus getOption(Option option);

    void addEntry(String entry);

    Scoreboard getScoreboard();

    void unregister();

    enum Option { NAME_TAG_VISIBILITY }

    enum OptionStatus { ALWAYS, NEVER }
}
