/*
 * Registers the VanishListeners handlers with Bukkit's plugin manager, owned by DeepVanish's
 * static instance.
 */
package com.LanteVo.DV;

import com.LanteVo.Vanish.VanishListeners;

import org.bukkit.event.Listener;

public class Events
{
	
	public void registerEvents()
	{
		registerEvent(new VanishListeners());
	}
	
	
	public static void registerEvent(Listener listener)
	{
		getPlugin().getServer().getPluginManager().registerEvents(listener, getPlugin());
	}
	
	
	private static DeepVanish getPlugin()
	{
		return DeepVanish.getPlugin();
	}

}
