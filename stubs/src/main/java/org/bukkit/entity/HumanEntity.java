// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends CommandSender
{
	private Inventory open = new Inventory(InventoryType.PLAYER, 36);

	public HumanEntity(String name, String... permissions)
	{
		super(name, permissions);
	}

	/**
	 * No InventoryOpenEvent fires here and nothing is returned, unlike Bukkit's InventoryView.
	 */
	public void openInventory(Inventory inventory)
	{
		open = inventory;
		Bukkit.getServer().out.println(getName() + " opens " + inventory.getType() + " " + Arrays.stream(inventory.getContents()).filter(Objects::nonNull).toList());
	}

	public Inventory getOpenInventory()
	{
		return open;
	}
}
