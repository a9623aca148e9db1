/*
 * Plugin entry point: onEnable stores the static instance, writes the default config if needed,
 * copies config values into Vanish's static settings, registers the listeners, records the plugin
 * version in the config and starts MetricsLite. onCommand matches on the typed label. Every
 * recognised label first checks deepvanish.use. Apart from vanreload, each label then acts only
 * when the sender is a Player. Setting the static instance must come before listener registration,
 * because Events finds the plugin through getPlugin().
 */
package com.LanteVo.DV;

import com.LanteVo.Vanish.Vanish;

import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class DeepVanish extends JavaPlugin
{
	/**
	 * Set only in onEnable, so getPlugin() returns null before the plugin is enabled.
	 */
	private static DeepVanish plugin;
	public Server server;
	
	/**
	 * Built with the plugin object, but its listeners are registered only from onEnable.
	 */
	private Events events = new Events();
	
	
	public void onDisable()
	{
		PluginDescriptionFile desc = this.getDescription();
		Output.logOutputInformation(desc.getName() + " v" + desc.getVersion() + " is now disabled.");
	}
	
	
	public void onEnable()
	{	
		// Declarations
		this.server = this.getServer();
		
		PluginDescriptionFile desc = this.getDescription();
		Output.logOutputInformation(desc.getName() + " v" + desc.getVersion() + " is now enabled.");
		
		// Must run before events.registerEvents() below, which reaches the plugin through
		// DeepVanish.getPlugin() and would dereference null otherwise.
		plugin = this;
		
		// Config Manager
		saveDefaultConfig();
		// saveDefaultConfig writes the bundled config only when no file exists, so these reads see
		// either the existing file or the shipped defaults.
		loadConfigurationSettings();
		
		// Register Events
		events.registerEvents();
		
		// Rewrites the Version key on every enable; saveConfig then writes the whole in-memory
		// config back to disk.
		getConfig().set("Version", getDescription().getVersion());
		saveConfig();
		
		// Statistics
		try 
		{
		    // The MetricsLite constructor can throw IOException; that is only logged and enabling
		    // carries on.
		    MetricsLite metrics = new MetricsLite(this);
		    metrics.start();
		}
		catch (IOException e)
		{
		    Output.logOutputSevere("Failed to submit the stats :-(");
		}
	}
	
	
	/**
	 * Returns true for every recognised label, even when permission is denied or the sender is the
	 * console, so Bukkit shows no usage text; only unrecognised labels reach the final return
	 * false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (commandLabel.equalsIgnoreCase("van") || commandLabel.equalsIgnoreCase("vanish"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			// A console sender that passes the permission check gets no action and no message.
			if (sender instanceof Player)
			{
				Vanish.vanishPlayer((Player) sender);
				return true;
			}
			
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("rea") || commandLabel.equalsIgnoreCase("reappear") || commandLabel.equals("unvanish"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			if (sender instanceof Player)
			{
				Vanish.unvanishPlayer((Player) sender);
				return true;
			}
			
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("vanadd"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			if (sender instanceof Player)
				Vanish.actionVanishPlayer((Player) sender);
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("vanremove"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			if (sender instanceof Player)
				Vanish.actionUnvanishPlayer((Player) sender);
			return true;
		}
		
		// vanjoin broadcasts a fake join and unvanishes; vanleave broadcasts a fake quit and
		// vanishes (see Vanish.fakePlayerJoin and fakePlayerQuit).
		if (commandLabel.equalsIgnoreCase("vanjoin"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			if (sender instanceof Player)
				Vanish.fakePlayerJoin((Player) sender);
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("vanleave"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			if (sender instanceof Player)
				Vanish.fakePlayerQuit((Player) sender);
			return true;
		}
		
		if (commandLabel.equalsIgnoreCase("vanreload"))
		{
			if (!sender.hasPermission("deepvanish.use"))
			{
				Output.sendPlayerWarning(sender, "You do not have permission to use this!");
				return true;
			}
			
			// reloadConfig only re-reads the file; loadConfigurationSettings must follow because
			// Vanish keeps its own copies of the values.
			this.reloadConfig();
			loadConfigurationSettings();
			Output.sendPlayerInformation(sender, "Configuration File Reloaded...");
			return true;
		}
		
		return false;
	}
	
	
	private void loadConfigurationSettings()
	{
		Vanish.setJoinMessage(getConfig().getString("Join Message"));
		Vanish.setQuitMessage(getConfig().getString("Quit Message"));
		Vanish.setVanishPickupState(getConfig().getBoolean("Vanish-Pickup"));
		// The list object returned here becomes Vanish's action-vanish list, which later add and
		// remove calls change in place.
		Vanish.setActionVanishList(getConfig().getStringList("Action-Vanished"));
		Vanish.setMessageColor(getConfig().getString("Message Color"));
	}
	
	
	public static DeepVanish getPlugin()
	{
		return plugin;
	}

}
