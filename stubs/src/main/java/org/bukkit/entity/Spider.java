// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Spider extends LivingEntity {

    public Spider() {
        this(EntityType.SPIDER);
    }

    protected Spider(EntityType type) {
        super(type);
    }
}
