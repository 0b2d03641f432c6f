// Stand-in for the Bukkit server API. A player prints each chat line and title that it gets.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final String displayName;
    private final boolean op;

    public Player(String name, String displayName, boolean op) {
        super(EntityType.PLAYER);
        this.name = name;
        this.displayName = displayName;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Ignores the permission name; Bukkit also grants permissions declared default true to
     * non-operators.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[chat to " + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println("[title to " + name + "] " + title + " | " + subtitle);
    }
}
