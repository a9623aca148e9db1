/*
 * Holds all vanish state in static fields shared across the plugin. These are the vanished
 * players, the subset vanished by a fake quit, the action-vanish names kept in the config, and the
 * message settings that DeepVanish copies in. Vanishing hides the player from each online player
 * who lacks deepvanish.see; players who join later are handled by VanishListeners. Fake join and
 * quit broadcast the configured message in the configured colour, with "&p" replaced by the
 * player's name, and then toggle vanish.
 */
package com.LanteVo.Vanish;

import com.LanteVo.DV.DeepVanish;
import com.LanteVo.DV.Output;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Vanish extends Output
{

	// Settings and lists of vanished users
	private static String messageColor = "&e";
	/**
	 * Set from the config on enable.
	 */
	private static String joinMessage = "";
	private static String quitMessage = "";
	private static Boolean vanishPickup = false;
	/**
	 * Holds Player objects, not names; the action-vanish names below are what carry over when a
	 * player rejoins.
	 */
	private static List<Player> vanished = new ArrayList<Player>();
	/**
	 * Players vanished by fakePlayerQuit; unvanishing one of them broadcasts a join message.
	 */
	private static List<Player> fakeVanished = new ArrayList<Player>();
	/**
	 * Player names, replaced as a whole by setActionVanishList and kept in step with the
	 * Action-Vanished config key.
	 */
	private static List<String> actionVanished = new ArrayList<String>();
	
	
	// Return a list of all vanished players
	public static List<Player> getVanishedPlayers()
	{
		// Returns the live list, which callers add to and remove from directly.
		return vanished;
	}
	
	
	// Return a list of all fake vanished players
	public static List<Player> getFakeVanishedPlayers()
	{
		return fakeVanished;
	}
	
	
	public static List<String> getActionVanishedPlayers()
	{
		return actionVanished;
	}
	
	
	public static Boolean getVanishPickupState()
	{
		return vanishPickup;
	}
	
	
	// Returns the string for join messages
	public static String getJoinMessage()
	{
		return joinMessage;
	}
	
	public static String getQuitMessage()
	{
		return quitMessage;
	}
	
	
	
	
	// Get the plugin
	private static DeepVanish getPlugin()
	{
		return DeepVanish.getPlugin();
	}
	
	
	
	
	// Set join/quit messages
	public static void setJoinMessage(String message)
	{
		joinMessage = message;
	}
	
	public static void setQuitMessage(String message)
	{
		quitMessage = message;
	}
	
	
	public static void setVanishPickupState(Boolean state)
	{
		vanishPickup = state;
	}
	
	
	public static void setActionVanishList(List<String> list)
	{
		// Keeps the given reference, so later add and remove calls change this list object itself.
		actionVanished = list;
	}
	
	
	public static void setMessageColor(String color)
	{
		// Expected as "&" plus one colour code character; broadcasts strip the "&" and pass the
		// rest to ChatColor.getByChar, e.g. "&e" gives 'e', which is yellow.
		messageColor = color;
	}
	
	
	
	
	// Player is vanished
	public static void vanishPlayer(Player player)
	{
		if (isVanished(player))
		{
			sendPlayerMessage(player, "You are already vanished!");
		}
		else
		{
			sendPlayerMessage(player, "You are now vanished!");
			getVanishedPlayers().add(player);
			
			// Covers only players online right now; VanishListeners.updateHiddenForPlayer hides
			// vanished players from later joiners.
			for (Player p : Bukkit.getServer().getOnlinePlayers())
			{ 
				if (!p.hasPermission("deepvanish.see"))
					p.hidePlayer(player);
			}
		}
	}
	
	
	
	
	public static void unvanishPlayer(Player player)
	{
		if (!isVanished(player))
		{
			sendPlayerMessage(player, "You aren't currently vanished!");
		}
		else
		{
			// If this player was fake vanished, we need to remove them from list and announce their join
			if (isFakeVanished(player))
			{
				getFakeVanishedPlayers().remove(player);
				// Example: join message "&p joined", colour "&e" and player Steve broadcast "Steve
				// joined" in yellow.
				Bukkit.getServer().broadcastMessage(ChatColor.getByChar(messageColor.replace("&", "")) + getJoinMessage().replace("&p", player.getName()));
			}
			
			sendPlayerMessage(player, "You are no longer vanished!");
			getVanishedPlayers().remove(player);
			
			for (Player p : Bukkit.getServer().getOnlinePlayers())
			{ 
				// Players holding deepvanish.see were never hidden, so they are skipped here.
				if (!p.hasPermission("deepvanish.see"))
					p.showPlayer(player);
			}
		}
	}
	
	
	
	
	public static void actionVanishPlayer(Player player)
	{
		if (isActionVanished(player))
		{
			sendPlayerMessage(player, "You are already Action-Vanished!");
		}
		else
		{
			sendPlayerMessage(player, "You are now on the Action-Vanish list!");
			getActionVanishedPlayers().add(player.getName());
			
			// The config list is re-read, checked for duplicates, written back and saved, so the
			// name stays on the list after a restart.
			List<String> list = getPlugin().getConfig().getStringList("Action-Vanished");
			if (!list.contains(player.getName()))
			{
				list.add(player.getName());
			}
			
			getPlugin().getConfig().set("Action-Vanished", list);
			getPlugin().saveConfig();
		}
	}
	
	
	public static void actionUnvanishPlayer(Player player)
	{
		if (!isActionVanished(player))
		{
			sendPlayerMessage(player, "You are not currently Action-Vanished!");
		}
		else
		{
			sendPlayerMessage(player, "You are now removed from Action-Vanish!");
			getActionVanishedPlayers().remove(player.getName());
			
			// Mirrors actionVanishPlayer: the name is dropped from both the in-memory list and the
			// saved config.
			List<String> list = getPlugin().getConfig().getStringList("Action-Vanished");
			if (list.contains(player.getName()))
			{
				list.remove(player.getName());
			}
			
			getPlugin().getConfig().set("Action-Vanished", list);
			getPlugin().saveConfig();
		}
	}
	
	
	
	
	// Check if player is vanished
	public static Boolean isVanished(Player player)
	{
		if (getVanishedPlayers().contains(player))
		{
			return true;
		}
		
		return false;
	}
	
	
	public static Boolean isFakeVanished(Player player)
	{
		if (getFakeVanishedPlayers().contains(player))
		{
			return true;
		}
		
		return false;
	}
	
	
	public static Boolean isActionVanished(Player player)
	{
		if (getActionVanishedPlayers().contains(player.getName()))
		{
			return true;
		}
		
		return false;
	}
	
	
	
	
	public static void fakePlayerJoin(Player player)
	{
		// Broadcasts even when the player is not vanished; only the unvanish step depends on
		// state.
		Bukkit.getServer().broadcastMessage(ChatColor.getByChar(messageColor.replace("&", "")) + getJoinMessage().replace("&p", player.getName()));
		
		if (isVanished(player))
		{
			// Removing the player from the fake list first stops unvanishPlayer from broadcasting
			// a second join message.
			if (isFakeVanished(player))
				getFakeVanishedPlayers().remove(player);
			unvanishPlayer(player);
		}
	}
	
	
	
	
	public static void fakePlayerQuit(Player player)
	{
		Bukkit.getServer().broadcastMessage(ChatColor.getByChar(messageColor.replace("&", "")) + getQuitMessage().replace("&p", player.getName()));
		
		// If the player is already vanished, the quit message is still broadcast but no state
		// changes.
		if (!isVanished(player))
		{
			// Marking the player before vanishing means a later unvanish announces a join to match
			// this fake quit.
			if (!isFakeVanished(player))
				getFakeVanishedPlayers().add(player);
			vanishPlayer(player);
		}
	}
	
	
	
	
	/**
	 * Opens a new inventory of the same size holding a copy of the chest's contents, not the chest
	 * itself.
	 */
	public static void openChestVanished(Block block, Player player)
	{
		Chest chest = (Chest) block.getState();
		Inventory inv = Bukkit.getServer().createInventory(player, chest.getInventory().getSize());
		
		if (chest.getInventory().getContents() != null)
			inv.setContents(chest.getInventory().getContents());
		
		chest.update();
		
		player.openInventory(inv);
		
		sendPlayerMessage(player, "You opened the chest silently [Chest-Edit Off]!");
	}
	

}
