// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Guardian extends LivingEntity {

    public Guardian() {
        super(EntityType.GUARDIAN);
    }
}
