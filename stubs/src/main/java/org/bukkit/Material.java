// Stand-in for the Bukkit API: the Material that Adventure looks up.
package org.bukkit;

public enum Material { NETHERITE_PICKAXE }
