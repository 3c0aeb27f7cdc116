/*
 * Tests the Spanish build through the stub server. Each test enables the plug-in, then sends
 * clicks through the plug-in manager. It checks the enable and disable log messages and the
 * recipes that every click adds. It also covers propeller flight, the Thor Axe strike and clicks
 * that must change nothing.
 */
package me.skilled.warofgods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventHandleTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own server, world, player
	 * and log list.
	 */
	private final Server server = new Server();
	private final World world = new World();
	private final Player player = new Player(world, new Location(0, 64, 0));
	private final List<String> logged = new ArrayList<>();
	private final EventHandle plugin = new EventHandle();

	@BeforeEach
	void enable() {
		// The server must be set before onEnable, because both the plug-in and the listener reach
		// it through Bukkit.getServer().
		Bukkit.setServer(server);
		// ArrayList.add returns true, so the filter collects each message and still lets the
		// record through. The logger is looked up by class name, so this call replaces the filter
		// set by the previous test.
		plugin.getLogger().setFilter(record -> logged.add(record.getMessage()));
		plugin.onEnable();
	}

	private void click(Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	/**
	 * The first click adds helmet, chestplate, leggings, boots, propeller and then the axe, at
	 * indices 0 to 5. Later clicks only append, so these indices stay valid.
	 */
	private ItemStack result(int recipe) {
		return server.getRecipes().get(recipe).getResult();
	}

	private String describe(int recipe) {
		ShapedRecipe r = server.getRecipes().get(recipe);
		return r.getResult().getType() + " " + r.getResult().getItemMeta().getDisplayName() + " "
				+ String.join("/", r.getShape()) + " " + r.getIngredientMap();
	}

	/** The IronMan set from its recipes, with the given piece left out, and the Propeller. */
	private void suitUp(int missing) {
		// The click makes sure the recipes exist. The armor array is boots first, so missing = 0
		// drops the boots, 3 drops the helmet, and -1 keeps the full set.
		click(Action.LEFT_CLICK_BLOCK);
		ItemStack[] armor = { result(3), result(2), result(1), result(0) };
		if (missing >= 0) {
			armor[missing] = null;
		}
		player.getInventory().setArmorContents(armor);
		player.setItemInHand(result(4));
	}

	@Test
	void enableRegistersBothListenersAndDisableLogs() {
		click(Action.LEFT_CLICK_BLOCK);
		// One click adds six recipes: the five IronMan ones and the axe.
		assertEquals(6, server.getRecipes().size());
		plugin.onDisable();
		assertEquals(List.of("Plugin Enabled!", "Plugin Disabled!"), logged);
	}

	@Test
	void everyInteractAddsTheIronManRecipes() {
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals("IRON_HELMET \u00a7cIronMan Helmet ooo/oeo/eee {e=NETHER_STAR, o=OBSIDIAN}", describe(0));
		assertEquals("IRON_CHESTPLATE \u00a74IronMan Chestplate oeo/ooo/ooo {e=NETHER_STAR, o=OBSIDIAN}",
				describe(1));
		assertEquals("IRON_LEGGINGS \u00a7cIronMan Leggins ooo/oeo/oeo {e=NETHER_STAR, o=OBSIDIAN}", describe(2));
		assertEquals("IRON_BOOTS \u00a74IronMan Boots eee/oeo/oeo {e=NETHER_STAR, o=OBSIDIAN}", describe(3));
		assertEquals("WATER_LILY \u00a7ePropeller iii/iri/iii {i=IRON_INGOT, r=REDSTONE_BLOCK}", describe(4));
		ItemMeta propeller = result(4).getItemMeta();
		assertEquals(10, propeller.getEnchantLevel(Enchantment.DURABILITY));
		assertEquals(3, propeller.getLore().size());
		assertEquals(List.of(ChatColor.GREEN + "You need all armor of IronMan"), result(0).getItemMeta().getLore());
		click(Action.RIGHT_CLICK_BLOCK);
		// A second click doubles the list to 12, because recipes are added again on every interact
		// and never deduplicated.
		assertEquals(12, server.getRecipes().size());
	}

	@Test
	void propellerTogglesFlightWithTheFullSet() {
		suitUp(-1);
		click(Action.RIGHT_CLICK_AIR);
		assertTrue(player.isFlying());
		// suitUp(0) drops the boots, so switching off is tried without the full set.
		suitUp(0);
		click(Action.LEFT_CLICK_AIR);
		assertFalse(player.isFlying(), "the Propeller alone switches flight off");
		assertEquals(List.of(ChatColor.GREEN + "Encendiendo Propulsor...", ChatColor.RED + "Apagando Propulsor..."),
				player.getMessages());
		// Each switch plays its click effect before the flames: CLICK2 when turning on, CLICK1
		// when turning off.
		assertEquals(List.of(Effect.CLICK2, Effect.MOBSPAWNER_FLAMES, Effect.CLICK1, Effect.MOBSPAWNER_FLAMES),
				player.getEffects());
	}

	@Test
	void everyInteractAddsTheThorAxeRecipe() {
		click(Action.LEFT_CLICK_AIR);
		// Short rows are padded with spaces, so the shape is "ee ", "es " and " s ".
		assertEquals("GOLD_AXE \u00a7eThor Axe ee /es / s  {e=NETHER_STAR, s=BLAZE_ROD}", describe(5));
		ItemMeta axe = result(5).getItemMeta();
		assertEquals(5, axe.getEnchantLevel(Enchantment.FIRE_ASPECT));
		assertEquals(3, axe.getEnchantLevel(Enchantment.KNOCKBACK));
	}

	@Test
	void thorAxeStrikesAboveTheTargetBlock() {
		click(Action.LEFT_CLICK_BLOCK);
		player.setItemInHand(result(5));
		player.setTargetBlock(new Block(10, 64, -3));
		click(Action.RIGHT_CLICK_AIR);
		// The strike lands at the target block offset by 0.5, 1, 0.5, so (10, 64, -3) becomes
		// (10.5, 65.0, -2.5). Health drops from 20 to 17.
		assertEquals("[(10.5, 65.0, -2.5)]", world.getStrikes().toString());
		assertEquals(17, player.getHealth());
		assertEquals(List.of(Effect.MOBSPAWNER_FLAMES), player.getEffects());
	}

	@Test
	void clicksThatDoNothing() {
		// Index 3 is the helmet slot, which is left null here.
		suitUp(3);
		click(Action.RIGHT_CLICK_AIR);
		assertFalse(player.isFlying(), "empty helmet slot");

		suitUp(-1);
		click(Action.RIGHT_CLICK_BLOCK);
		assertFalse(player.isFlying(), "click on a block");

		// Same type, name and lore as the propeller but no enchantment. ItemMeta.equals compares
		// enchantments, so isSimilar fails.
		ItemStack bare = new ItemStack(Material.WATER_LILY);
		ItemMeta meta = bare.getItemMeta();
		meta.setDisplayName(result(4).getItemMeta().getDisplayName());
		meta.setLore(result(4).getItemMeta().getLore());
		player.setItemInHand(bare);
		click(Action.RIGHT_CLICK_AIR);
		assertFalse(player.isFlying(), "Propeller without its enchantment");

		// None of the three right clicks above sent a message.
		assertEquals(List.of(), player.getMessages());

		// A plain gold axe without the Thor Axe meta gives no strike and no damage, so health
		// stays at 20.
		player.setItemInHand(new ItemStack(Material.GOLD_AXE));
		player.setTargetBlock(new Block(10, 64, -3));
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(List.of(), world.getStrikes());
		assertEquals(20, player.getHealth());
	}
}
