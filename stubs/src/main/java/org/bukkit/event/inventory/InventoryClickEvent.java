package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's InventoryClickEvent, not the real API: a click on a slot of the inventory that the player has open. */
public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, int slot) {
		if (whoClicked.getOpenInventory() == null) {
			throw new IllegalStateException(whoClicked.getName() + " has no inventory open");
		}
		this.whoClicked = whoClicked;
		this.inventory = whoClicked.getOpenInventory();
		this.currentItem = inventory.getItem(slot);
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Unlike Bukkit, never the player's own inventory or null.
	 */
	public Inventory getClickedInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
