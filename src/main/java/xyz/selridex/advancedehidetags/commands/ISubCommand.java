/*
 * Contract for one subcommand, receiving the sender, the label used and possibly null arguments.
 */
package xyz.selridex.advancedehidetags.commands;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISubCommand {
    Boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @Nullable String[] args);
}
