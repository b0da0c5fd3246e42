/*
 * Shows an action bar when a player right-clicks an entity. For another player without "NPC"
 * metadata, the configured message goes through PlaceholderAPI with the clicked player first and
 * the clicker second, then through %name% and %displayname% substitution and colorizing. For a
 * tamed Tameable with a custom name, that name is sent as plain text. The two branches are checked
 * independently, each gated by its own enable flag and sneak flag.
 */
package xyz.selridex.advancedehidetags.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.dependencies.PlaceholderAPIBuilder;
import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.advancedehidetags.utils.logger.DebugLevel;
import xyz.selridex.libs.kyori.adventure.audience.Audience;
import xyz.selridex.libs.kyori.adventure.text.Component;

public class ClickListener implements Listener {

    private Core plugin;

    /**
     * The builder keeps its inputs between calls, so each click sets all four before build to
     * avoid reusing values from an earlier click.
     */
    private PlaceholderAPIBuilder pb = new PlaceholderAPIBuilder();

    public ClickListener(Core plugin) {
        Data.LOGGER.debug(DebugLevel.SIMPLE, "Trying to register ClickListener listener");
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick (PlayerInteractAtEntityEvent event) {
        Data.LOGGER.debug(DebugLevel.ADVANCED, "Executed PlayerInteractAtEntityEvent event");

        Entity clickEntity = event.getRightClicked();
        Player p = event.getPlayer();
        Audience audience = plugin.adventure().player(p);

        if (clickEntity instanceof Player && !clickEntity.hasMetadata("NPC") && Data.ACTIONBAR.ENABLE) {
            // When the sneak flag is true, sneaking does not matter; when it is false, a sneaking
            // clicker gets no message.
            if (Data.ACTIONBAR.SNEAK.PLAYER || !p.isSneaking()) {
                pb.firstPlayer((Player) clickEntity);
                pb.secondPlayer(p);
                pb.parseString(Data.ACTIONBAR.MESSAGE);
                pb.type(PlaceholderAPIBuilder.Type.ALL);

                String placeholderParsed = pb.build();
                // %name% and %displayname% come from the clicked player, not the clicker, and are
                // replaced only after PlaceholderAPI has run.
                String out = Formatter.replacePlaceholders(placeholderParsed, (Player) clickEntity);

                audience.sendActionBar(Data.FORMAT.colorize(out));
            }
        }

        if (clickEntity instanceof Tameable && ((Tameable) clickEntity).isTamed() && Data.ACTIONBAR.USE_TAME) {
            if (Data.ACTIONBAR.SNEAK.TAME || !p.isSneaking()) {
                if (clickEntity.getCustomName() != null) {
                    audience.sendActionBar(Component.text(clickEntity.getCustomName()));
                }
            }
        }
    }
}
