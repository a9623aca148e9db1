// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public class Command
{
	public final String usage;

	public Command(String usage)
	{
		this.usage = usage;
	}
}
