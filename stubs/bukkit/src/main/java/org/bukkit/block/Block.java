/* Stand-in for the Bukkit API: a block at whole coordinates. */
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A new location each call, so moving it leaves the block where it is. */
	public Location getLocation() {
		return new Location(x, y, z);
	}
}
