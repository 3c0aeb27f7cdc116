/* Stand-in for the Bukkit API: the enchantments that the plug-in uses. */
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, FIRE_ASPECT, KNOCKBACK
}
