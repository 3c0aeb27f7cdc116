/*
 * Checks the English build end to end on the stub server: the plug-in is enabled, one click makes
 * the listener add its recipes, and the recipe results are then worn and held to switch flight on
 * and off. The messages must be the English ones.
 */
package me.skilled.warofgods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

class IronManTest {
	@Test
	void propellerTogglesFlightWithEnglishMessages() {
		Server server = new Server();
		Bukkit.setServer(server);
		new EventHandle().onEnable();
		Player player = new Player(new World(), new Location(0, 64, 0));
		PluginManager events = server.getPluginManager();
		// Any click makes the listener add its recipes; the suit and propeller below are taken
		// from this first batch.
		events.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK));
		// setArmorContents takes boots first, so the recipe order (helmet at 0 to boots at 3) is
		// reversed here.
		player.getInventory().setArmorContents(new ItemStack[] { server.getRecipes().get(3).getResult(),
				server.getRecipes().get(2).getResult(), server.getRecipes().get(1).getResult(),
				server.getRecipes().get(0).getResult() });
		player.setItemInHand(server.getRecipes().get(4).getResult());

		events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		assertTrue(player.isFlying());
		// All armor comes off before the left click, which shows that switching flight off needs
		// only the propeller in hand.
		player.getInventory().setArmorContents(new ItemStack[4]);
		events.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		assertFalse(player.isFlying());
		// Later clicks add more recipes, but indices 0 to 4 still point at the first batch, so the
		// items keep matching.
		assertEquals(List.of(ChatColor.GREEN + "Turning on propeller...", ChatColor.RED + "Turning off propeller..."),
				player.getMessages());
	}
}
