// Stand-in for the Bukkit API: the Plugin members that are called.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Server getServer();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    Logger getLogger();
}
