// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, ZOMBIE, SKELETON, SPIDER, GUARDIAN, PIG_ZOMBIE, SLIME, GIANT, CAVE_SPIDER, ENDERMAN, GHAST, PLAYER
}
