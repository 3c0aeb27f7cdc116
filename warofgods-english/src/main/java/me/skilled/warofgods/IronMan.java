/*
 * On every player interaction, this builds four named armor pieces from obsidian and nether stars
 * plus an enchanted lily-pad "Propeller", and registers a shaped crafting recipe for each with the
 * server. It then uses those same freshly built stacks as templates to check what the player holds
 * and wears. Right-clicking air with the propeller while wearing all four pieces grants flight and
 * starts it, and left-clicking air with it takes flight away.
 */
package me.skilled.warofgods;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class IronMan implements Listener {
	/**
	 * Registering in the constructor means building the object is enough for it to start receiving
	 * interact events through the given plugin.
	 */
	public IronMan(EventHandle eventHandle) {
		eventHandle.getServer().getPluginManager()
				.registerEvents(this, eventHandle);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		// CASCO HIERRO //

		ItemStack casco = new ItemStack(Material.IRON_HELMET);
		ItemMeta cascometa = casco.getItemMeta();
		cascometa.setDisplayName(ChatColor.RED + "IronMan Helmet");
		cascometa.setLore(Arrays.asList(ChatColor.GREEN
				+ "You need all armor of IronMan"));
		casco.setItemMeta(cascometa);
		// The recipe result carries the display name and lore, so a piece crafted from it matches
		// the template in the isSimilar checks below.
		ShapedRecipe cascocraft = new ShapedRecipe(casco);
		// 'o' is obsidian and 'e' is a nether star, so this helmet costs five obsidian and four
		// stars.
		cascocraft.shape("ooo", "oeo", "eee");
		cascocraft.setIngredient('e', Material.NETHER_STAR);
		cascocraft.setIngredient('o', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(cascocraft);

		// PECHERA HIERRO //

		ItemStack pechera = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta pecherameta = pechera.getItemMeta();
		pecherameta.setDisplayName(ChatColor.DARK_RED + "IronMan Chestplate");
		pecherameta.setLore(Arrays.asList(ChatColor.GREEN
				+ "You need all armor of IronMan"));
		pechera.setItemMeta(pecherameta);
		ShapedRecipe pecheracraft = new ShapedRecipe(pechera);
		// One star at the top centre and eight obsidian.
		pecheracraft.shape("oeo", "ooo", "ooo");
		pecheracraft.setIngredient('e', Material.NETHER_STAR);
		pecheracraft.setIngredient('o', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(pecheracraft);

		// PANTALONES HIERRO //

		ItemStack pantalones = new ItemStack(Material.IRON_LEGGINGS);
		ItemMeta pantalonesmeta = pantalones.getItemMeta();
		pantalonesmeta.setDisplayName(ChatColor.RED + "IronMan Leggins");
		pantalonesmeta.setLore(Arrays.asList(ChatColor.GREEN
				+ "You need all armor of IronMan"));
		pantalones.setItemMeta(pantalonesmeta);
		ShapedRecipe pantalonescraft = new ShapedRecipe(pantalones);
		// Seven obsidian and two stars down the middle column.
		pantalonescraft.shape("ooo", "oeo", "oeo");
		pantalonescraft.setIngredient('e', Material.NETHER_STAR);
		pantalonescraft.setIngredient('o', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(pantalonescraft);

		// BOTAS HIERRO //

		ItemStack botas = new ItemStack(Material.IRON_BOOTS);
		ItemMeta botasmeta = botas.getItemMeta();
		botasmeta.setDisplayName(ChatColor.DARK_RED + "IronMan Boots");
		botasmeta.setLore(Arrays.asList(ChatColor.GREEN
				+ "You need all armor of IronMan"));
		botas.setItemMeta(botasmeta);
		ShapedRecipe botascraft = new ShapedRecipe(botas);
		// Five stars, four obsidian.
		botascraft.shape("eee", "oeo", "oeo");
		botascraft.setIngredient('e', Material.NETHER_STAR);
		botascraft.setIngredient('o', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(botascraft);

		// MOTOR HIERRO //

		ItemStack engine = new ItemStack(Material.WATER_LILY);
		ItemMeta enginemeta = engine.getItemMeta();
		// Unbreaking 10 exceeds the normal maximum, which the true flag allows, and it becomes
		// part of the meta that isSimilar compares.
		enginemeta.addEnchant(Enchantment.DURABILITY, 10, true);
		enginemeta.setDisplayName(ChatColor.YELLOW + "Propeller");
		enginemeta.setLore(Arrays.asList(ChatColor.GREEN
				+ "You need all armor of IronMan", ChatColor.RED
				+ "(Right Click)" + ChatColor.DARK_PURPLE + " Start Flying",
				ChatColor.RED + "(Left Click)" + ChatColor.DARK_PURPLE
						+ " Stop Flying"));
		engine.setItemMeta(enginemeta);
		ShapedRecipe enginecraft = new ShapedRecipe(engine);
		// Eight iron ingots around one redstone block.
		enginecraft.shape("iii", "iri", "iii");
		enginecraft.setIngredient('i', Material.IRON_INGOT);
		enginecraft.setIngredient('r', Material.REDSTONE_BLOCK);
		Bukkit.getServer().addRecipe(enginecraft);

		// isSimilar compares type, durability and meta but not amount, so a stack of several
		// propellers or pieces still matches.
		Player pr = e.getPlayer();

		// Empty armor slots are null, so compare from the known item side
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR)
				&& pr.getItemInHand().isSimilar(engine)
				&& casco.isSimilar(pr.getInventory().getHelmet())
				&& pechera.isSimilar(pr.getInventory().getChestplate())
				&& pantalones.isSimilar(pr.getInventory().getLeggings())
				&& botas.isSimilar(pr.getInventory().getBoots())) {
			// Flight must be allowed before setFlying(true), which Bukkit rejects for a player
			// without flight permission.
			pr.setAllowFlight(true);
			pr.setFlying(true);
			// The effects are played through the player, so only this player sees them, at their
			// current location.
			pr.playEffect(pr.getLocation(), Effect.CLICK2, 30);
			pr.playEffect(pr.getLocation(), Effect.MOBSPAWNER_FLAMES, 30);
			pr.sendMessage(ChatColor.GREEN + "Turning on propeller...");
		}
		// Turning flight off needs only the propeller in hand, so it works after armor comes off.
		if (e.getAction().equals(Action.LEFT_CLICK_AIR)
				&& pr.getItemInHand().isSimilar(engine)) {
			// Clearing both the permission and the flag ends flight at once, even mid-air.
			pr.setAllowFlight(false);
			pr.setFlying(false);
			pr.playEffect(pr.getLocation(), Effect.CLICK1, 30);
			pr.playEffect(pr.getLocation(), Effect.MOBSPAWNER_FLAMES, 30);
			pr.sendMessage(ChatColor.RED + "Turning off propeller...");
		}

	}

}
