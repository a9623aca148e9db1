// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

public class Inventory
{
	private final InventoryType type;
	private ItemStack[] contents;

	public Inventory(InventoryType type, int size)
	{
		this.type = type;
		contents = new ItemStack[size];
	}

	public int getSize()
	{
		return contents.length;
	}

	public ItemStack[] getContents()
	{
		return contents.clone();
	}

	// An ItemStack here cannot change, so copying the slots copies the items.
	public void setContents(ItemStack[] items)
	{
		contents = Arrays.copyOf(items, contents.length);
	}

	public InventoryType getType()
	{
		return type;
	}
}
