/*
 * Registers the block-break counter and the menu click handler as Bukkit listeners owned by this
 * plugin, and does so at construction; each listener receives the plugin reference.
 */
package fr.norvavel.topluck.events;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;

import org.bukkit.Bukkit;

public class EventManager extends Core {

	public EventManager(TopLuck topLuck) {
		super(topLuck);
		registerEvents();
	}
	
	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new BlockBreak(getTopLuck()), getTopLuck());
		Bukkit.getPluginManager().registerEvents(new InventoryClick(getTopLuck()), getTopLuck());
	}

}
