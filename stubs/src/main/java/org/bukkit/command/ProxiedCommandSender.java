// Stand-in for the Bukkit API: Adventure tests senders against it.
package org.bukkit.command;

public interface ProxiedCommandSender extends CommandSender {
    CommandSender getCallee();
}
