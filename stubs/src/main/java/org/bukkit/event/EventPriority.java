// Stand-in for the Bukkit API: the priorities Adventure names.
package org.bukkit.event;

public enum EventPriority { LOWEST, MONITOR }
