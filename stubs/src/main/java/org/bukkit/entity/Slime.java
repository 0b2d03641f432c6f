// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Slime extends LivingEntity {

    public Slime() {
        super(EntityType.SLIME);
    }
}
