/*
 * Handles clicks in the plugin's two chest menus, which it recognises only by their title prefix.
 * In the ranking menu every click is cancelled. There, the paper button reopens the ranking for
 * another ore, the arrow heads switch page, and a player's head opens a confirmation menu titled
 * with that player's name. In the confirmation menu, green panes teleport the clicker to that
 * player and red panes close the menu.
 */
package fr.norvavel.topluck.events;

import fr.norvavel.topluck.TopLuck;
import fr.norvavel.topluck.core.Core;
import fr.norvavel.topluck.gui.ConfirmGui;
import fr.norvavel.topluck.gui.TopLuckBuilder;
import fr.norvavel.topluck.players.PercentType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryClick extends Core implements Listener {

	public InventoryClick(TopLuck topLuck) {
		super(topLuck);
	}
	
	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent e) {
		// Both the top inventory and the clicked one must carry the title, so clicks in the
		// player's own inventory below this menu are not cancelled.
		if(e.getInventory().getName().startsWith("§aTeleport to") && e.getClickedInventory() != null && e.getClickedInventory().getName().startsWith("§aTeleport to")) {
			// Clicks in the confirmation menu are cancelled too, so its panes cannot be taken.
			e.setCancelled(true);
			// The title reads "§aTeleport to <name> ?", so the third space-separated word is the
			// name; "§aTeleport to Steve ?" gives Steve.
			String name = e.getClickedInventory().getName().split(" ")[2];
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() != null && e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
				// Durability 5 marks the green panes that ConfirmGui puts in slots 0 to 3.
				if(e.getCurrentItem().getDurability() == 5) {
					Player target = Bukkit.getPlayerExact(name);
					if(target != null) {
						e.getWhoClicked().teleport(target);
					} else {
						e.getWhoClicked().sendMessage("§aSorry, but the player is not online.");
					}
				}
				// 14 marks the red panes in slots 5 to 8; the middle pane has neither value, so
				// clicking it does nothing.
				if(e.getCurrentItem().getDurability() == 14) {
					e.getWhoClicked().closeInventory();
				}
			}
		}
		// Matches on the top inventory alone, so while the ranking is open even clicks in the
		// player's own inventory are cancelled.
		if(e.getInventory().getName().startsWith("§aTopLuck")) {
			e.setCancelled(true);
		}
		if(e.getClickedInventory() != null && e.getClickedInventory().getName() != null && e.getClickedInventory().getName().startsWith("§aTopLuck")) {
			ItemStack item = e.getCurrentItem();
			if(item == null) return;
			if(item.getType() == Material.AIR) return;
			if(item.getType() == Material.PAPER) {
				ItemMeta im = item.getItemMeta();
				// The paper is named "§aChange top for <type>", so word 3 is the type to show
				// next; the two-argument builder starts again at page 0.
				PercentType percentType = PercentType.fromString(im.getDisplayName().split(" ")[3]);
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new TopLuckBuilder(getTopLuck(), percentType).buildGui());
			}
			if(item.getType() == Material.SKULL_ITEM) {
				SkullMeta sk = (SkullMeta) item.getItemMeta();
				// Slot 40 always holds the paper button, labelled with the type after the one shown;
				// three more steps round the four-type cycle give the type to keep while paging.
				PercentType percentType = PercentType.fromString(e.getClickedInventory().getItem(40).getItemMeta().getDisplayName().split(" ")[3]).next().next().next();
				// The left arrow always opens page 0 and the right arrow page 1, matching the two
				// pages at most that the builder counts.
				if(sk.getOwner().equalsIgnoreCase("MHF_ArrowLeft")) {
					e.getWhoClicked().openInventory(new TopLuckBuilder(getTopLuck(),percentType, 0).buildGui());
				} else if(sk.getOwner().equalsIgnoreCase("MHF_ArrowRight")) {
					e.getWhoClicked().openInventory(new TopLuckBuilder(getTopLuck(),percentType, 1).buildGui());
				} else {
					// Head names are the player name prefixed with §c, so stripping that prefix
					// gives back the name.
					String playerName = item.getItemMeta().getDisplayName().replace("§c", "");
					Player player = Bukkit.getPlayerExact(playerName);
					if(player != null && player.isOnline()) {
						e.getWhoClicked().closeInventory();
						e.getWhoClicked().openInventory(new ConfirmGui().buildInventory(playerName));
					} else {
						e.getWhoClicked().sendMessage("§aSorry, but the player is not online.");
					}
				}
			}
			
		}
	}

}
