/*
 * On every join, adds the player to the team the plugin holds and logs it. The constructor
 * registers the listener itself, so building the object is all that is needed to start receiving
 * joins.
 */
package xyz.selridex.advancedehidetags.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.utils.logger.DebugLevel;

public class JoinListener implements Listener {
    private Core plugin;

    public JoinListener (Core plugin) {
        Data.LOGGER.debug(DebugLevel.SIMPLE, "Trying to register JoinListener listener");
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onJoin (PlayerJoinEvent event) {
        Data.LOGGER.debug(DebugLevel.ADVANCED, "Executed PlayerJoinEvent event");

        Player player = event.getPlayer();
        // Each player must be added on join, because a team only applies to its entries.
        plugin.getTeam().addPlayer(player);

        Data.LOGGER.debug(DebugLevel.SIMPLE, String.format("Added player %s to plugin team", player.getName()));

    }
}
