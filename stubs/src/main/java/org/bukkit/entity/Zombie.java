// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Zombie extends LivingEntity {

    public Zombie() {
        this(EntityType.ZOMBIE);
    }

    protected Zombie(EntityType type) {
        super(type);
    }
}
