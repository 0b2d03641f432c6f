// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Ghast extends LivingEntity {

    public Ghast() {
        super(EntityType.GHAST);
    }
}
