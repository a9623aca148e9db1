// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private final Material type;
	private final Chest state;

	public Block(Material type, Chest state)
	{
		this.type = type;
		this.state = state;
	}

	public Material getType()
	{
		return type;
	}

	public Chest getState()
	{
		return state;
	}
}
