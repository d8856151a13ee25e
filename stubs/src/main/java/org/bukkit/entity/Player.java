/*
 * A player is reduced to one x coordinate and at most one open inventory.
 */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's Player, not the real API: a position on one axis and the inventory it has open, each change printed. */
public class Player extends CommandSender {

	private int x;
	private Inventory openInventory;

	public Player(String name, int x) {
		super(name);
		this.x = x;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public void teleport(Player target) {
		x = target.x;
		System.out.println("[" + getName() + "] teleported to " + target.getName() + " at x=" + x);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + getName() + "] opens \"" + inventory.getName() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			System.out.println("[" + getName() + "] closes \"" + openInventory.getName() + "\"");
		}
		openInventory = null;
	}

	/**
	 * This returns the Inventory itself, or null after closing, unlike Bukkit, which returns an
	 * InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public int getX() {
		return x;
	}
}
