/*
 * Keeps the player-kill reward settings in static fields and loads them from player.yml in the
 * data folder the same way as the mob settings. Each key falls back to the current value, and then
 * all four keys are written back. checkupdate is neither read from nor written to player.yml.
 */
package org.am;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_Player {

    public static String player = "{USERNAME_Killer} kill {USERNAME_Killed}";
    /**
     * Amount paid on each player kill; unlike the mob amounts, it defaults to 30.
     */
    public static int player_amount = 30;
    /**
     * Empty by default; after placeholder replacement these are passed to the title call even when
     * they are empty.
     */
    public static String player_title = "";
    public static String player_subtitle = "";
    public static String checkupdate = "&7[&6Advance_Mobmoney&7] &aNew update is available. Please check https://www.spigotmc.org/resources/advanced-mobmoney.15928/";


    /**
     * Empty text is skipped, so setting Player.Message to "" turns off the chat line after a
     * player kill.
     */
    public static void sendMessage(Player player, String message) {
        if (!message.equals("")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }

    public static void broadcastMessage(String message) {
        if (!message.equals("")) {
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }

    /**
     * Missing keys keep their current values, and the save that follows writes all four keys back
     * to player.yml.
     */
    public static void loadMessages(Advance_Mobmoney plugin) {
        File configplayeryml = new File(plugin.getDataFolder(), "player.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configplayeryml);
        Config_Player.player = config.getString("Player.Message", Config_Player.player);
        Config_Player.player_amount = config.getInt("Player.Amount", Config_Player.player_amount);
        Config_Player.player_title = config.getString("Player.Title", player_title);
        Config_Player.player_subtitle = config.getString("Player.SubTitle", player_subtitle);
        saveMessages(configplayeryml);
    }

    /**
     * Starts from an empty configuration, so player.yml ends up holding only these four keys, and
     * a failed save is only printed.
     */
    public static void saveMessages(File configplayeryml) {
        FileConfiguration config = new YamlConfiguration();

        config.set("Player.Message", Config_Player.player);
        config.set("Player.Amount", Config_Player.player_amount);
        config.set("Player.Title", Config_Player.player_title);
        config.set("Player.SubTitle", Config_Player.player_subtitle);
        try {
            config.save(configplayeryml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
