/*
 * Static chat and logging helpers. Chat messages get a colour prefix, and general messages also
 * get a blue [DeepVanish] tag. Log messages go to the logger named "Minecraft". Vanish and
 * VanishListeners extend this class so they can call the helpers without qualification. The Player
 * and CommandSender overloads behave the same; Java picks the Player version for Player arguments.
 */
package com.LanteVo.DV;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Output
{
	
	// Define the output prefixes
	public static String getPrefix()
	{
		// RESET after the tag keeps the message text from taking on the tag's dark blue.
		return ChatColor.DARK_BLUE + "[DeepVanish] " + ChatColor.RESET;
	}
	
	
	public static String getWarningPrefix()
	{
		// Adding "" turns the ChatColor into its string code; warnings and info carry only a
		// colour, not the [DeepVanish] tag.
		return ChatColor.DARK_RED + "";
	}
	
	
	public static String getInfoPrefix()
	{
		return ChatColor.BLUE + "";
	}
	
	
	
	
	// Send a Player a Message
	public static void sendPlayerMessage(Player player, String message)
	{
		player.sendMessage(getPrefix() + message);
	}
	
	
	
	
	public static void sendPlayerMessage(CommandSender sender, String message)
	{
		sender.sendMessage(getPrefix() + message);
	}
	
	
	
	
	// Player Warning
	public static void sendPlayerWarning(Player player, String message)
	{
		player.sendMessage(getWarningPrefix() + message);
	}
	
	
	
	
	public static void sendPlayerWarning(CommandSender sender, String message)
	{
		sender.sendMessage(getWarningPrefix() + message);
	}
	
	
	
	
	// Player Information
	public static void sendPlayerInformation(Player player, String message)
	{
		player.sendMessage(getInfoPrefix() + message);
	}
	
	
	
	
	public static void sendPlayerInformation(CommandSender sender, String message)
	{
		sender.sendMessage(getInfoPrefix() + message);
	}
	
	
	
	
	
	// Log Messages
	private static Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * A static logger lets the helpers run without the plugin instance.
	 */
	public static Logger getLogger()
	{
		return log;
	}
	
	
	public static void logOutputInformation(String message)
	{
		getLogger().info(message);
	}
	
	
	public static void logOutputWarning(String message)
	{
		getLogger().warning(message);
	}
	
	
	public static void logOutputSevere(String message)
	{
		getLogger().severe(message);
	}
	
	
}
