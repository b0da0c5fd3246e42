/*
 * Reload subcommand: for senders with aeht.reload it reruns the Config and Messages constructors,
 * which overwrite the static values in Data, then copies the new debug level into the logger, in
 * the same order as Core.onEnable. The team, listeners and Adventure provider are left as they
 * are.
 */
package xyz.selridex.advancedehidetags.commands;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.selridex.advancedehidetags.Config;
import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.Messages;
import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.libs.kyori.adventure.audience.Audience;

public class ReloadSubCommand implements ISubCommand {
    @Override
    public Boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @Nullable String[] args) {
        Audience audience = Core.getInstance().adventure().sender(sender);
        if (sender.hasPermission("aeht.reload")) {
            Core plugin = Core.getInstance();
            new Config(plugin);
            new Messages(plugin);
            Data.LOGGER.debug_level = Data.DEBUG;
            // The success text is read after Messages has run, so it comes from the freshly loaded
            // messages.
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX+Data.MESSAGE.SUCCESS.RELOAD));
            return true;
        } else {
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX+Data.MESSAGE.ERROR.PERMISSION));
            return true;
        }
    }
}
