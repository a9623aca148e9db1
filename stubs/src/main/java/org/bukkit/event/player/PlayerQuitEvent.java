// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent
{
	private String message;

	public PlayerQuitEvent(Player player, String message)
	{
		super(player);
		this.message = message;
	}

	public String getQuitMessage()
	{
		return message;
	}

	public void setQuitMessage(String message)
	{
		this.message = message;
	}
}
