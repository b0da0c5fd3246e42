// Stand-in for the Bukkit API: Adventure needs the class to exist.
package org.bukkit.inventory;

public class ItemStack {}
