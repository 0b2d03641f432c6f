// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    /**
     * Ignores Bukkit's broadcast permission check.
     */
    public static void broadcastMessage(String message) {
        for (Player player : server.players) {
            player.sendMessage(message);
        }
        server.getConsoleSender().sendMessage(message);
    }
}
