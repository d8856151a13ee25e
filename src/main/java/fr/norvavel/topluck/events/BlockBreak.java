/*
 * Counts, for each player, broken blocks of five kinds: stone and diamond, emerald, gold and iron
 * ore. Each break that goes through looks up the breaker's record in the shared store and raises
 * the matching counter by one.
 */
package fr.norvavel.topluck.events;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;
import fr.norvavel.topluck.players.PlayerData;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak extends Core implements Listener {

	public BlockBreak(TopLuck topLuck) {
		super(topLuck);
	}
	
	/**
	 * Runs at MONITOR priority, after every other listener, so only breaks that happen are counted.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockBreakEvent(BlockBreakEvent event) {
		
		// Breaks cancelled by any other listener are not counted.
		if(event.isCancelled()) return;
		
		Block b = event.getBlock();
		Player player = event.getPlayer();
		// The record is fetched on every break, including breaks of blocks that are not counted
		// below.
		PlayerData playerData = getPlayerManager().getPlayerData(player);

		switch(b.getType()) {

			case DIAMOND_ORE:
				playerData.setDiamond(playerData.getDiamond() + 1);
				break;
			case STONE:
				playerData.setStone(playerData.getStone() + 1);
				break;
			case EMERALD_ORE:
				playerData.setEmerald(playerData.getEmerald() + 1);
				break;
			case GOLD_ORE:
				playerData.setGold(playerData.getGold() + 1);
				break;
			case IRON_ORE:
				playerData.setIron(playerData.getIron() + 1);
				break;
			// Any other material, such as coal ore or dirt, leaves every counter unchanged.
			default:
				break;

		}
		
	}
	
}
