// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class PigZombie extends Zombie {

    public PigZombie() {
        super(EntityType.PIG_ZOMBIE);
    }
}
