/*
 * Base class that holds the plugin reference, giving subclasses the plugin and its shared player
 * store through getters.
 */
package fr.norvavel.topluck.core;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.players.PlayerManager;

public class Core {

	private TopLuck topLuck;
	
	public Core(TopLuck topLuck) {
		this.topLuck = topLuck;
	}
	
	public PlayerManager getPlayerManager() {
		return getTopLuck().getPlayerManager();
	}

	public TopLuck getTopLuck() {
		return this.topLuck;
	}
	
}
