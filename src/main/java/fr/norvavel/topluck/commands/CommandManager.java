/*
 * Binds the topluck command to a TopLuckCommand executor when constructed; the manager object
 * itself is not kept.
 */
package fr.norvavel.topluck.commands;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;

public class CommandManager extends Core {

	public CommandManager(TopLuck topLuck) {
		super(topLuck);
		registerCommands();
	}

	private void registerCommands() {
		getTopLuck().getCommand("topluck").setExecutor(new TopLuckCommand(getTopLuck()));
	}

}
