package org.bukkit;

/** Stand-in for Bukkit's SkullType, not the real API: the order gives each type's durability. */
public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
