// Stand-in for the Bukkit API: the CommandSender members that are called.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
