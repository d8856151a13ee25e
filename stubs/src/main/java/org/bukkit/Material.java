package org.bukkit;

/** Stand-in for Bukkit's Material, not the real API: only the types that the plug-in and its host use. */
public enum Material {
	AIR, STONE, DIRT, GOLD_ORE, IRON_ORE, DIAMOND_ORE, EMERALD_ORE, STAINED_GLASS_PANE, PAPER, SKULL_ITEM
}
