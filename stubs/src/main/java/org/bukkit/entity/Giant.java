// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Giant extends LivingEntity {

    public Giant() {
        super(EntityType.GIANT);
    }
}
