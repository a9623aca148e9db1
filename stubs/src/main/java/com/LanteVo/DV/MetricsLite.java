// Stand-in for the statistics service's client, which can't be reached here: it sends nothing.
package com.LanteVo.DV;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite
{
	public MetricsLite(JavaPlugin plugin) throws IOException
	{
	}

	public boolean start()
	{
		return false;
	}
}
