// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Server
{
	public final List<Player> players = new ArrayList<Player>();
	public final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out)
	{
		this.out = out;
		Bukkit.server = this;
	}

	public List<Player> getOnlinePlayers()
	{
		return players;
	}

	public void broadcastMessage(String message)
	{
		for (Player p : players)
			p.sendMessage(message);
		out.println("[console] " + message);
	}

	/**
	 * Holder ignored, size unchecked; Bukkit keeps the holder and requires a multiple of 9.
	 */
	public Inventory createInventory(Player holder, int size)
	{
		return new Inventory(InventoryType.CHEST, size);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
