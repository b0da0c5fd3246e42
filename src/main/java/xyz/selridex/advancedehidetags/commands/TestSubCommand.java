/*
 * Test subcommand: a player with aeht.test sees the configured action bar message shown to
 * themselves, built by resolving PlaceholderAPI placeholders, then the plugin's own placeholders,
 * then colouring with the configured serializer. Console senders with the permission, and players
 * while the action bar is disabled, see nothing but still get a true result.
 */
package xyz.selridex.advancedehidetags.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.dependencies.PlaceholderAPIBuilder;
import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.advancedehidetags.utils.logger.DebugLevel;
import xyz.selridex.libs.kyori.adventure.audience.Audience;

public class TestSubCommand implements ISubCommand {
    /**
     * One builder per command instance, reused across calls; each call sets both players, the
     * string and the type before build.
     */
    private PlaceholderAPIBuilder pb = new PlaceholderAPIBuilder();
    @Override
    public Boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @Nullable String[] args) {
        Audience audience = Core.getInstance().adventure().sender(sender);
        if (sender instanceof Player) {
            audience = Core.getInstance().adventure().player((Player) sender);
        }
        if (sender.hasPermission("aeht.test")) {
            if (sender instanceof Player) {
                if (Data.ACTIONBAR.ENABLE) {
                    // The sender fills both player slots, so placeholders for either side resolve
                    // to the same player.
                    pb.firstPlayer((Player)sender);
                    pb.secondPlayer((Player)sender);
                    pb.parseString(Data.ACTIONBAR.MESSAGE);
                    pb.type(PlaceholderAPIBuilder.Type.ALL);
                    String placeholderParsed = pb.build();
                    String out = Formatter.replacePlaceholders(placeholderParsed, (Player) sender);
                    try {
                        audience.sendActionBar(Data.FORMAT.colorize(out));
                        Data.LOGGER.debug(DebugLevel.SIMPLE, String.format("Sended '%s' to %s",out,sender.getName()));
                    } catch (Exception e) {
                        // Failures while colouring or sending are rethrown unchecked, so the debug
                        // line is logged only after a successful send.
                        throw new RuntimeException(e);
                    }
                }
            }
            return true;
        } else {
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX + Data.MESSAGE.ERROR.PERMISSION));
            return true;
        }
    }
}
