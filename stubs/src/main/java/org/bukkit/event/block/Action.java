// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

public enum Action
{
	RIGHT_CLICK_BLOCK
}
