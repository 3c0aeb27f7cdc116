/* Stand-in for the Bukkit API: a player that keeps what it was sent and shown, its flight and its health. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final World world;
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();
	private final List<Effect> effects = new ArrayList<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Block targetBlock;
	private boolean allowFlight;
	private boolean flying;
	private double health = 20;

	public Player(World world, Location location) {
		this.world = world;
		this.location = location;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/** The block the player looks at, which the host sets. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// This stub ignores transparent and maxDistance and returns the block last set, or null;
		// Bukkit traces the player's line of sight.
		return targetBlock;
	}

	public void setTargetBlock(Block block) {
		targetBlock = block;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("flight is not allowed");
		}
		flying = value;
	}

	public boolean isFlying() {
		return flying;
	}

	public void playEffect(Location location, Effect effect, int data) {
		// Location and data are ignored; the effect is only recorded.
		effects.add(effect);
	}

	public List<Effect> getEffects() {
		return effects;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public double getHealth() {
		return health;
	}
}
