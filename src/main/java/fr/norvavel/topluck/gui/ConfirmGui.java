/*
 * Builds a nine-slot confirmation menu whose title ends in the target's name. It has four green
 * panes on the left, a plain pane in the middle and four red panes on the right. InventoryClick
 * reads both the name and the pane colours back from it.
 */
package fr.norvavel.topluck.gui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConfirmGui {

	public Inventory buildInventory(String username) {
		Inventory inventory = Bukkit.createInventory(null, 9, "§aTeleport to " + username + " ?");
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
		inventory.setItem(4, glass);
		for(int i = 0; i < 4; i++) {
			ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
			inventory.setItem(i, item);
		}
		for(int i = 5; i < 9; i++) {
			ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
			inventory.setItem(i, item);
		}
		
		return inventory;
	}
	
}
