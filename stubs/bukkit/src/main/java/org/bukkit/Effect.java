/* Stand-in for the Bukkit API: the effects that the plug-in plays. */
package org.bukkit;

public enum Effect {
	CLICK1, CLICK2, MOBSPAWNER_FLAMES
}
