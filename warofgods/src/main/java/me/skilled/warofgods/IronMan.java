/*
 * Adds an Iron Man armor set and a propeller item, each with its own name, lore and shaped recipe,
 * and ties flight to them. Every player interaction first rebuilds all five items and adds their
 * recipes to the server. The fresh items then serve as templates for checking what the player
 * holds and wears. Matching uses isSimilar, so type, name, lore and enchantments must agree, while
 * stack size does not matter.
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

public class IronMan implements Listener
{
    /**
     * Registering here means that creating the object once is enough to receive events.
     */
    public IronMan(EventHandle eventHandle)
    {
        eventHandle.getServer().getPluginManager().registerEvents(this, eventHandle);
    }
    
    /**
     * Runs for every interact event of every player, block clicks included, so all the item and
     * recipe building below happens even when neither flight branch fires.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e)
    {
        //IronMan Helmet
        ItemStack casco = new ItemStack(Material.IRON_HELMET);
        ItemMeta cascometa = casco.getItemMeta();
        cascometa.setDisplayName(ChatColor.RED + "IronMan Helmet");
        cascometa.setLore(Arrays.asList(ChatColor.GREEN + "You need all armor of IronMan"));
        casco.setItemMeta(cascometa);

        ShapedRecipe cascocraft = new ShapedRecipe(casco);
        // Helmet grid: five obsidian across the top row and the middle sides, and four nether
        // stars, one in the centre and three along the bottom.
        cascocraft.shape("ooo","oeo","eee");
        cascocraft.setIngredient('e', Material.NETHER_STAR);
        cascocraft.setIngredient('o', Material.OBSIDIAN);

        Bukkit.getServer().addRecipe(cascocraft);

        //IronMan Chestplate
        ItemStack pechera = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta pecherameta = pechera.getItemMeta();
        pecherameta.setDisplayName(ChatColor.DARK_RED + "IronMan Chestplate");
        pecherameta.setLore(Arrays.asList(ChatColor.GREEN + "You need all armor of IronMan"));
        pechera.setItemMeta(pecherameta);

        ShapedRecipe pecheracraft = new ShapedRecipe(pechera);
        // Eight obsidian with a single nether star at top centre.
        pecheracraft.shape("oeo","ooo","ooo");
        pecheracraft.setIngredient('e', Material.NETHER_STAR);
        pecheracraft.setIngredient('o', Material.OBSIDIAN);

        Bukkit.getServer().addRecipe(pecheracraft);

        //IronMan Leggins
        ItemStack pantalones = new ItemStack(Material.IRON_LEGGINGS);
        ItemMeta pantalonesmeta = pantalones.getItemMeta();
        pantalonesmeta.setDisplayName(ChatColor.RED + "IronMan Leggins");
        pantalonesmeta.setLore(Arrays.asList(ChatColor.GREEN + "You need all armor of IronMan"));
        pantalones.setItemMeta(pantalonesmeta);

        ShapedRecipe pantalonescraft = new ShapedRecipe(pantalones);
        // Seven obsidian, with nether stars in the lower two slots of the middle column.
        pantalonescraft.shape("ooo","oeo","oeo");
        pantalonescraft.setIngredient('e', Material.NETHER_STAR);
        pantalonescraft.setIngredient('o', Material.OBSIDIAN);

        Bukkit.getServer().addRecipe(pantalonescraft);

        //IronMan Boots
        ItemStack botas = new ItemStack(Material.IRON_BOOTS);
        ItemMeta botasmeta = botas.getItemMeta();
        botasmeta.setDisplayName(ChatColor.DARK_RED + "IronMan Boots");
        botasmeta.setLore(Arrays.asList(ChatColor.GREEN + "You need all armor of IronMan"));
        botas.setItemMeta(botasmeta);

        ShapedRecipe botascraft = new ShapedRecipe(botas);
        // Five nether stars fill the top row and the middle column, and four obsidian sit on the
        // sides of the lower rows.
        botascraft.shape("eee","oeo","oeo");
        botascraft.setIngredient('e', Material.NETHER_STAR);
        botascraft.setIngredient('o', Material.OBSIDIAN);

        Bukkit.getServer().addRecipe(botascraft);

        //Engine
        ItemStack engine = new ItemStack(Material.WATER_LILY);
        ItemMeta enginemeta = engine.getItemMeta();
        // The true flag lifts the level cap so Unbreaking can be set to 10; the enchantment also
        // sets the propeller apart from a plain lily pad when items are matched.
        enginemeta.addEnchant(Enchantment.DURABILITY, 10, true);
        enginemeta.setDisplayName(ChatColor.YELLOW + "Propeller");
        enginemeta.setLore(Arrays.asList(ChatColor.GREEN + "You need all armor of IronMan", ChatColor.RED + "(Right Click)" + ChatColor.DARK_PURPLE + " Start Flying", ChatColor.RED + "(Left Click)" + ChatColor.DARK_PURPLE + " Stop Flying"));
        engine.setItemMeta(enginemeta);

        ShapedRecipe enginecraft = new ShapedRecipe(engine);
        enginecraft.shape("iii","iri","iii");
        enginecraft.setIngredient('i', Material.IRON_INGOT);
        enginecraft.setIngredient('r', Material.REDSTONE_BLOCK);

        Bukkit.getServer().addRecipe(enginecraft);

        Player pr = e.getPlayer();
        // All five checks must pass: the propeller in hand, and each named piece in its own armor
        // slot.
        if(e.getAction().equals(Action.RIGHT_CLICK_AIR) && pr.getItemInHand().isSimilar(engine) && casco.isSimilar(pr.getInventory().getHelmet()) && pechera.isSimilar(pr.getInventory().getChestplate()) && pantalones.isSimilar(pr.getInventory().getLeggings()) && botas.isSimilar(pr.getInventory().getBoots()))
        {
            pr.setAllowFlight(true);
            // Flight is allowed first because Bukkit refuses setFlying(true) while flight is
            // disallowed.
            pr.setFlying(true);
            // These effects are sent only to this player, at their current position.
            pr.playEffect(pr.getLocation(), Effect.CLICK2, 30);
            pr.playEffect(pr.getLocation(), Effect.MOBSPAWNER_FLAMES, 30);
            pr.sendMessage(ChatColor.GREEN + "Encendiendo Propulsor...");
        }
        // Turning the propeller off needs only the item in hand, so a player who has taken off a
        // piece can still switch flight off.
        if(e.getAction().equals(Action.LEFT_CLICK_AIR) && pr.getItemInHand().isSimilar(engine))
        {
            pr.setAllowFlight(false);
            pr.setFlying(false);
            pr.playEffect(pr.getLocation(), Effect.CLICK1, 30);
            pr.playEffect(pr.getLocation(), Effect.MOBSPAWNER_FLAMES, 30);
            pr.sendMessage(ChatColor.RED + "Apagando Propulsor...");
        }
    }
}
