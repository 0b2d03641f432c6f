/*
 * Sends a player a title and subtitle with '&' color codes translated, passing the fade and stay
 * times through unchanged.
 */
package org.am;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Title {

    public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', title),
                ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
    }
}
