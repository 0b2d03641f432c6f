// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Creeper extends LivingEntity {

    public Creeper() {
        super(EntityType.CREEPER);
    }
}
