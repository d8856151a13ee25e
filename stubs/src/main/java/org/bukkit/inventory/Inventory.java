package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** Stand-in for Bukkit's Inventory, not the real API: titled slots. */
public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each item into the first empty slot; an item with no room left is dropped. */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = item;
					break;
				}
			}
		}
	}

	public Map<Integer, ItemStack> all(Material type) {
		Map<Integer, ItemStack> found = new HashMap<>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && items[slot].getType() == type) {
				found.put(slot, items[slot]);
			}
		}
		return found;
	}
}
