/*
 * Does the server's part on the Bukkit stand-in: starts the plug-in that plugin.yml names, lets one
 * player act and prints what came back. Run it with the stand-in jar and a plug-in jar on the class
 * path (see README.md).
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		String main;
		try (BufferedReader yml = new BufferedReader(
				new InputStreamReader(ClassLoader.getSystemResourceAsStream("plugin.yml")))) {
			main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		World world = new World();
		Player player = new Player(world, new Location(0, 64, 0));
		click(server, player, Action.LEFT_CLICK_BLOCK);
		List<ShapedRecipe> recipes = server.getRecipes();
		for (ShapedRecipe recipe : recipes) {
			System.out.println("recipe: " + recipe.getResult().getType() + " "
					+ recipe.getResult().getItemMeta().getDisplayName() + " "
					+ String.join("/", recipe.getShape()) + " " + recipe.getIngredientMap());
		}

		// The IronMan recipes come first: helmet, chestplate, leggings, boots, then the Propeller.
		player.getInventory().setArmorContents(new ItemStack[] { recipes.get(3).getResult(),
				recipes.get(2).getResult(), recipes.get(1).getResult(), recipes.get(0).getResult() });
		player.setItemInHand(recipes.get(4).getResult());
		click(server, player, Action.RIGHT_CLICK_AIR);
		System.out.println("flying after a right click: " + player.isFlying());
		click(server, player, Action.LEFT_CLICK_AIR);
		System.out.println("flying after a left click: " + player.isFlying());

		player.setItemInHand(recipes.get(5).getResult());
		player.setTargetBlock(new Block(10, 64, -3));
		click(server, player, Action.RIGHT_CLICK_AIR);
		System.out.println("messages: " + player.getMessages());
		System.out.println("lightning struck at: " + world.getStrikes());
		System.out.println("health: " + player.getHealth());
		plugin.onDisable();
	}

	private static void click(Server server, Player player, Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}
}
