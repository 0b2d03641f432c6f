// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Skeleton extends LivingEntity {

    public Skeleton() {
        super(EntityType.SKELETON);
    }
}
