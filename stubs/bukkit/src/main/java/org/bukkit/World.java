/* Stand-in for the Bukkit API: a world that records where lightning struck. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	private final List<Location> strikes = new ArrayList<>();

	public void strikeLightning(Location location) {
		strikes.add(location);
	}

	public List<Location> getStrikes() {
		return strikes;
	}
}
