/*
 * Bukkit event handlers that enforce vanish rules. They hide vanished players from joiners who
 * lack DeepVanish.see. Action-vanished names are vanished on join and unvanished on quit, with the
 * join and quit messages blanked. They cancel item pickup unless Vanish-Pickup is set.
 * Right-clicks on chests open a copy of the contents, and clicks in any chest-type inventory are
 * blocked while the player is vanished.
 */
package com.LanteVo.Vanish;

import com.LanteVo.DV.Output;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class VanishListeners extends Output implements Listener
{
	
	@EventHandler
	public void updateHiddenForPlayer(PlayerJoinEvent event)
	{
		// Update visibility of Vanished Players for join event
		if (!event.getPlayer().hasPermission("DeepVanish.see"))
		{
			// Players who have the permission skip this loop and see everyone.
			for (Player p : Vanish.getVanishedPlayers())
			{
				event.getPlayer().hidePlayer(p);
			}
		}
	}
	
	
	@EventHandler
	public void actionVanishOnJoin(PlayerJoinEvent event)
	{
		if (Vanish.isActionVanished(event.getPlayer()))
		{
			// The empty message hides the join broadcast, then vanishPlayer hides the player from
			// those already online.
			event.setJoinMessage("");
			Vanish.vanishPlayer(event.getPlayer());
		}
	}
	
	
	@EventHandler
	public void actionVanishOnQuit(PlayerQuitEvent event)
	{
		if (Vanish.isActionVanished(event.getPlayer()))
		{
			event.setQuitMessage("");
			// Unvanishing on quit removes the Player from the vanished list; on rejoin the name
			// match in actionVanishOnJoin vanishes them again.
			Vanish.unvanishPlayer(event.getPlayer());
		}
	}
	
	
	@EventHandler
	public void preventItemPickup(PlayerPickupItemEvent event)
	{
		// Pickup is allowed for vanished players only when the Vanish-Pickup setting is true.
		if (Vanish.isVanished(event.getPlayer()) && !Vanish.getVanishPickupState())
		{
			event.setCancelled(true);
		}
	}
	
	
	
	
	@EventHandler
	public void silentChestOpen(PlayerInteractEvent event)
	{
		if (Vanish.isVanished(event.getPlayer()))
		{
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				if (event.getClickedBlock().getType() == Material.CHEST || event.getClickedBlock().getType() == Material.TRAPPED_CHEST)
				{
					Vanish.openChestVanished(event.getClickedBlock(), event.getPlayer());
					// Cancelling stops the normal chest open, so only the copy from
					// openChestVanished is shown.
					event.setCancelled(true);
				}
			}
		}
	}
	
	
	@EventHandler
	public void preventChestEditWhenVanished(InventoryClickEvent event)
	{
		// Stop checks if event was not done by player
		if (!(event.getWhoClicked() instanceof Player))
			return;
		
		Player pl = (Player) event.getWhoClicked();
		
		if (Vanish.isVanished(pl))
		{
			// This also catches the copy from openChestVanished, since an inventory made by
			// createInventory with a size is a chest type, so items cannot be taken out of it.
			if (event.getInventory().getType() == InventoryType.CHEST)
			{
				event.setCancelled(true);
			}
		}
	}

}
