/*
 * Holds the currency name in a static field that other code reads; loading reads config.yml in the
 * plugin's data folder, keeps the current name when the key is absent, then writes the result
 * back.
 */
package org.am;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    public static String Currency = "Coins";

    public static void loadMessages(Advance_Mobmoney plugin) {
        File configyml = new File(plugin.getDataFolder(), "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configyml);
        Config.Currency = config.getString("Currency", Config.Currency);
        saveMessages(configyml);
    }

    public static void saveMessages(File configyml) {
        // Starts empty, so the rewritten file holds only the Currency key.
        FileConfiguration config = new YamlConfiguration();

        config.set("Currency", Config.Currency);
        try {
            config.save(configyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
