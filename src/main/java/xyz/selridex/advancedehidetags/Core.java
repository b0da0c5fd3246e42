/*
 * Plugin entry point: onEnable builds the logger, loads config and messages, starts metrics and
 * the Adventure audience provider, creates the shared team, registers listeners and the command,
 * and puts players who are already online on the team. onDisable closes the audience provider and
 * unregisters the team. Other classes reach this object through the static getInstance.
 */
package xyz.selridex.advancedehidetags;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

import xyz.selridex.advancedehidetags.commands.MainCommand;
import xyz.selridex.advancedehidetags.listeners.ClickListener;
import xyz.selridex.advancedehidetags.listeners.JoinListener;
import xyz.selridex.advancedehidetags.utils.ETeam;
import xyz.selridex.advancedehidetags.utils.logger.ELogger;
import xyz.selridex.libs.bstats.bukkit.Metrics;
import xyz.selridex.libs.kyori.adventure.platform.bukkit.BukkitAudiences;

public final class Core extends JavaPlugin {
    private static Core instance;
    private ETeam team;
    private BukkitAudiences adventure;
    public static Core getInstance() {
        return instance;
    }
    @NotNull
    public BukkitAudiences adventure() {
        // adventure is null before onEnable reaches its creation and after onDisable nulls it, so
        // callers such as the subcommands fail fast here instead of using a closed provider.
        if (adventure == null) {
            throw new IllegalStateException("Tried to access Adventure when the plugin was disabled!");
        }
        return this.adventure;
    }
    @Override
    public void onLoad() {}
    @Override
    public void onEnable() {
        instance = this;

        // Created before Config, which logs an unknown serializer through it. The debug level read
        // from the file is handed to it after Config.
        Data.LOGGER = new ELogger(instance);
        new Config(this);
        new Messages(this);
        Data.LOGGER.debug_level = Data.DEBUG;

        // Identifier passed to bStats Metrics for this plugin.
        int pluginId = 20179;
        new Metrics(this,pluginId);

        this.adventure = BukkitAudiences.create(this);
        this.team = new ETeam("A-eHideTags");

        new JoinListener(this);
        new ClickListener(this);
        new MainCommand(this);
        // Players online at enable time joined before the listeners existed, so they are added to
        // the team here.
        Collection<? extends Player> onlinePlayers = Bukkit.getOnlinePlayers();
        if (!onlinePlayers.isEmpty()) {
            onlinePlayers.forEach(this.team::addPlayer);
        }
    }
    @Override
    public void onDisable() {
        if (this.adventure != null) {
            this.adventure.close();
            this.adventure = null;
        }
        if (this.team != null) {
            this.team.unregister();
        }
    }
    public ETeam getTeam() {
        return this.team;
    }
}
