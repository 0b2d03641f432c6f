// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class CaveSpider extends Spider {

    public CaveSpider() {
        super(EntityType.CAVE_SPIDER);
    }
}
