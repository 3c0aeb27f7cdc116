/* Stand-in for the Bukkit API: the materials that the plug-in uses. */
package org.bukkit;

public enum Material {
	AIR, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, NETHER_STAR, OBSIDIAN, WATER_LILY,
	IRON_INGOT, REDSTONE_BLOCK, GOLD_AXE, BLAZE_ROD
}
