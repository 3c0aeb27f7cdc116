/*
 * Plugin entry point that logs enabling and disabling and, on enable, creates both listeners,
 * which register themselves.
 */
package me.skilled.warofgods;

import org.bukkit.plugin.java.JavaPlugin;

public class EventHandle extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        this.getLogger().info("Plugin Enabled!");
        
        new IronMan(this);
        new Thor(this);
    }
    
    @Override
    public void onDisable()
    {
        this.getLogger().info("Plugin Disabled!");
    }
    
    
}
