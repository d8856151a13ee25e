/*
 * An item that has a type, amount and durability and keeps its meta apart.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Bukkit's ItemStack, not the real API: type, amount, durability and a copy of its meta. */
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		// An AIR item with no meta gets a fresh ItemMeta here, where Bukkit gives null.
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public String toString() {
		ItemMeta shown = getItemMeta();
		return type + ":" + durability + (shown.getDisplayName() != null ? " \"" + shown.getDisplayName() + "\"" : "")
				+ (shown.getLore() != null ? " " + shown.getLore() : "");
	}
}
