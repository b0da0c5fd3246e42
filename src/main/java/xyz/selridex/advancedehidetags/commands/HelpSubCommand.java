/*
 * Help subcommand: senders with aeht.reload receive the reload and test help lines, others receive
 * the permission error, and both cases return true.
 */
package xyz.selridex.advancedehidetags.commands;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.libs.kyori.adventure.audience.Audience;

public class HelpSubCommand implements ISubCommand {
    @Override
    public Boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @Nullable String[] args) {
        Audience audience = Core.getInstance().adventure().sender(sender);
        if (sender.hasPermission("aeht.reload")) {
            // Only the first line carries PREFIX; the test line is sent without it, both passed
            // through Formatter.defColor.
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX + Data.MESSAGE.HELP.RELOAD));
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.HELP.TEST));
            return true;
        } else {
            audience.sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX + Data.MESSAGE.ERROR.PERMISSION));
            return true;
        }
    }
}
