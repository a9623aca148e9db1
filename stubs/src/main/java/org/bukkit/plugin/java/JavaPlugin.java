// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	// Called by the server once it has loaded the main class, before onEnable.
	public void init(PluginDescriptionFile description, File dataFolder)
	{
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}

	public void saveDefaultConfig()
	{
		if (!configFile.exists())
		{
			try (InputStream in = getClass().getResourceAsStream("/config.yml"))
			{
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Unlike Bukkit, the jar's config.yml is not set as defaults, so a key missing from the file
	 * reads as null or false.
	 */
	public void reloadConfig()
	{
		config = FileConfiguration.load(configFile);
	}

	public void saveConfig()
	{
		getConfig().save(configFile);
	}
}
