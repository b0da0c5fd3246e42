// Stand-in for the Bukkit API: Adventure tests senders against it.
package org.bukkit.block;

public interface Block {}
