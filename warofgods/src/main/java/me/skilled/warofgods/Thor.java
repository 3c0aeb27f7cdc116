/*
 * Adds a golden Thor axe with its own name, lore, enchantments and recipe, all rebuilt on every
 * interaction. Right-clicking air while holding a matching axe strikes lightning and costs the
 * player health.
 */
package me.skilled.warofgods;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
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

public class Thor implements Listener
{
    public Thor(EventHandle plugin)
    {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onPlayerRightClick(PlayerInteractEvent e)
    {
        //Weapon
        
        ItemStack thor = new ItemStack(Material.GOLD_AXE);
        
        //Meta
        
        ItemMeta metathor = thor.getItemMeta();
        metathor.setDisplayName(ChatColor.YELLOW + "Thor Axe");
        metathor.setLore(Arrays.asList(ChatColor.RED + "(Right Click)" + ChatColor.DARK_PURPLE + " Spawn a Thor lightning"));
        // The true flag lets Fire Aspect 5 and Knockback 3 exceed their normal maximum levels.
        metathor.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
        metathor.addEnchant(Enchantment.KNOCKBACK, 3, true);
        
        thor.setItemMeta(metathor);
        
        //Recipe
        
        ShapedRecipe thorcraft = new ShapedRecipe(thor);
        
        // Three nether stars and two blaze rods laid out like an axe head on a handle, filling the
        // left two columns.
        thorcraft.shape("ee ", "es ", " s ");
        thorcraft.setIngredient('e', Material.NETHER_STAR);
        thorcraft.setIngredient('s', Material.BLAZE_ROD);
        
        Bukkit.getServer().addRecipe(thorcraft);
        
        
        Player pr = e.getPlayer();
        if(e.getAction().equals(Action.RIGHT_CLICK_AIR) && e.getPlayer().getItemInHand().isSimilar(thor))
        {
            // A null set makes only air see-through, up to 1000 blocks away; the offset moves the
            // strike to the top centre of the block, so a block at (10, 64, -3) gives (10.5, 65,
            // -2.5).
            Location loc = pr.getTargetBlock(null, 1000).getLocation().add(0.5, 1, 0.5);
            pr.getWorld().strikeLightning(loc);
            // Each strike costs 3 health points, which is one and a half hearts.
            pr.damage(3.0);
            pr.playEffect(pr.getLocation(), Effect.MOBSPAWNER_FLAMES, 50);
        }
    }
}
