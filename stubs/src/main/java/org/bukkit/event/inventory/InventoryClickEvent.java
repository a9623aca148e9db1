// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event
{
	private final HumanEntity whoClicked;
	private final Inventory inventory;

	/**
	 * Bukkit's constructor takes an inventory view and click details instead.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory)
	{
		this.whoClicked = whoClicked;
		this.inventory = inventory;
	}

	public HumanEntity getWhoClicked()
	{
		return whoClicked;
	}

	public Inventory getInventory()
	{
		return inventory;
	}
}
