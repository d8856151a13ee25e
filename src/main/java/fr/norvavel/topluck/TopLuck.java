/*
 * Bukkit plugin entry point: on enable it creates the shared player store, then registers the
 * command executor and the listeners, which reach that store through this plugin.
 */
package fr.norvavel.topluck;

import fr.norvavel.topluck.commands.CommandManager;
import fr.norvavel.topluck.events.EventManager;
import fr.norvavel.topluck.players.PlayerManager;

import org.bukkit.plugin.java.JavaPlugin;

public class TopLuck extends JavaPlugin {

	private PlayerManager playerManager;
	
	public void onEnable() {
		// Assigned before any listener is registered, so event handlers find the store already
		// set.
		this.playerManager = new PlayerManager();
		new CommandManager(getTopLuck());
		new EventManager(getTopLuck());
	}
	
	public void onDisable() {
		
	}

	public PlayerManager getPlayerManager() {
		return this.playerManager;
	}

	public TopLuck getTopLuck() {
		return this;
	}
	
}
