/* Stand-in for the Bukkit API: a player's armour slots; an empty slot is null. */
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack getHelmet() {
		return armor[3];
	}

	public ItemStack getChestplate() {
		return armor[2];
	}

	public ItemStack getLeggings() {
		return armor[1];
	}

	public ItemStack getBoots() {
		return armor[0];
	}

	/** Boots, leggings, chestplate, helmet. */
	public void setArmorContents(ItemStack[] items) {
		armor = items.clone();
	}
}
