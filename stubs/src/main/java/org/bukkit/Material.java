// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material
{
	CHEST, TRAPPED_CHEST, DIAMOND, STONE, APPLE
}
