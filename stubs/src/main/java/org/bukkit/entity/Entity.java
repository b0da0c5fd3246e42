// Stand-in for the Bukkit API: the Entity members that are called (with Metadatable's hasMetadata).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    UUID getUniqueId();

    String getCustomName();

    boolean hasMetadata(String key);
}
