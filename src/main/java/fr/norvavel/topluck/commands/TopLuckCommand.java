package fr.norvavel.topluck.commands;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;
import fr.norvavel.topluck.gui.TopLuckBuilder;
import fr.norvavel.topluck.players.PercentType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the menu ranked by Diamond for the player who types /topluck.
 */
public class TopLuckCommand extends Core implements CommandExecutor {

	public TopLuckCommand(TopLuck topLuck) {
		super(topLuck);
	}

	/**
	 * Returns true even for the console, so Bukkit never adds the usage text from plugin.yml. Any
	 * arguments are ignored.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The menu is an inventory, so only a player can open it.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§aSorry, but only a player can open the TopLuck menu.");
			return true;
		}
		((Player) sender).openInventory(new TopLuckBuilder(getTopLuck(), PercentType.DIAMOND).buildGui());
		return true;
	}

}
