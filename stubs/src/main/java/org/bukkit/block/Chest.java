// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest
{
	private final Inventory inventory;

	public Chest(Inventory inventory)
	{
		this.inventory = inventory;
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	// The state is the live chest here, so there is nothing to write back.
	public boolean update()
	{
		return true;
	}
}
