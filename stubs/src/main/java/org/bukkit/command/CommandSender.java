// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender
{
	private final String name;
	private final Set<String> permissions = new HashSet<String>();

	public CommandSender(String name, String... permissions)
	{
		this.name = name;
		for (String permission : permissions)
			this.permissions.add(permission.toLowerCase());
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	/**
	 * Only names given at creation count, unlike Bukkit's op and declared defaults.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission.toLowerCase());
	}
}
