// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

public enum InventoryType
{
	CHEST, PLAYER
}
