/*
 * Routes /aeht to the help, reload or test sub-command by its first argument and answers anything
 * else with the prefixed usage error; the constructor binds itself as the executor of the aeht
 * command.
 */
package xyz.selridex.advancedehidetags.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

import xyz.selridex.advancedehidetags.Core;
import xyz.selridex.advancedehidetags.Data;
import xyz.selridex.advancedehidetags.utils.Formatter;
import xyz.selridex.advancedehidetags.utils.logger.DebugLevel;

/**
 * Executor of "/aeht". Hands the first argument to its sub-command; no argument or an unknown one
 * gets the usage error.
 */
public class MainCommand implements CommandExecutor {
    private final ISubCommand help = new HelpSubCommand();
    private final ISubCommand reload = new ReloadSubCommand();
    private final ISubCommand test = new TestSubCommand();

    public MainCommand(Core plugin) {
        Data.LOGGER.debug(DebugLevel.SIMPLE, "Trying to register MainCommand command");
        // plugin.yml must declare aeht, or getCommand gives null and this line throws.
        plugin.getCommand("aeht").setExecutor(this);
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Matching is exact and case-sensitive, so HELP gets the usage error.
        ISubCommand sub = args.length == 0 ? null : switch (args[0]) {
            case "help" -> help;
            case "reload" -> reload;
            case "test" -> test;
            default -> null;
        };
        if (sub == null) {
            Core.getInstance().adventure().sender(sender).sendMessage(Formatter.defColor(Data.MESSAGE.PREFIX + Data.MESSAGE.ERROR.USAGE));
            // Returning true keeps the server from also sending the command's plugin.yml usage.
            return true;
        }
        // args still holds the sub-command's name at index 0.
        return sub.execute(sender, label, args);
    }
}
