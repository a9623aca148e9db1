// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

/**
 * A concrete class here, whereas Bukkit's Player is an interface.
 */
public class Player extends HumanEntity
{
	private final Set<Player> hidden = new HashSet<Player>();

	public Player(String name, String... permissions)
	{
		super(name, permissions);
	}

	public void hidePlayer(Player player)
	{
		if (player != this)
			hidden.add(player);
	}

	public void showPlayer(Player player)
	{
		hidden.remove(player);
	}

	public boolean canSee(Player player)
	{
		return !hidden.contains(player);
	}
}
