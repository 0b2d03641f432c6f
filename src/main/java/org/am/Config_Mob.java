/*
 * Holds the reward amount and message template for each mob as static fields that the death
 * handler reads directly, with the compiled values serving as defaults. loadMessages reads mob.yml
 * from the plugin data folder and keeps the current value for any key that is missing.
 * saveMessages then writes every field back, so the first load creates a complete file and later
 * loads restore keys that were removed. Text goes out through sendMessage or broadcastMessage,
 * which translate & colour codes and drop empty strings.
 */
package org.am;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Static-only settings holder; the fields are public and mutable, so every caller sees whatever
 * loadMessages last set.
 */
public class Config_Mob {


    /**
     * Each mob has a chat template with {TYPE} and {MONEY} placeholders and an int amount; every
     * amount is 0 by default, so nothing of value is paid until mob.yml sets one.
     */
    public static String creeper = "&7You kill {TYPE} and get {MONEY}";
    public static int creeper_amount = 0;

    public static String zombie = "&7You kill {TYPE} and get {MONEY}";
    public static int zombie_amount = 0;

    public static String skeleton = "&7You kill {TYPE} and get {MONEY}";
    public static int skeleton_amount = 0;

    public static String spider = "&7You kill {TYPE} and get {MONEY}";
    public static int spider_amount = 0;

    public static String guardian = "&7You kill {TYPE} and get {MONEY}";
    public static int guardian_amount = 0;

    public static String pigzombie = "&7You kill {TYPE} and get {MONEY}";
    public static int pigzombie_amount = 0;

    public static String slime = "&7You kill {TYPE} and get {MONEY}";
    public static int slime_amount = 0;

    public static String giant = "&7You kill {TYPE} and get {MONEY}";
    public static int giant_amount = 0;

    public static String cavespider = "&7You kill {TYPE} and get {MONEY}";
    public static int cavespider_amount = 0;

    public static String enderman = "&7You kill {TYPE} and get {MONEY}";
    public static int enderman_amount = 0;

    public static String ghast = "&7You kill {TYPE} and get {MONEY}";
    public static int ghast_amount = 0;

    /**
     * Title and subtitle templates shared by all mobs; unlike the chat templates, the handler also
     * fills {CURRENCY} in these.
     */
    public static String title = "&7You kill {TYPE}";
    public static String Sub_title= "&4get {MONEY} {CURRENCY}";

    /**
     * Skips empty text, so a message can be turned off by setting it to "" in mob.yml; any other
     * text has its & codes translated before sending.
     */
    public static void sendMessage(Player player, String message)
    {
        if(!message.equals("")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
    /**
     * Same empty-text rule as sendMessage, but the text is sent to every online player.
     */
    public static void broadcastMessage(String message)
    {
        if(!message.equals("")) {
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }

    /**
     * Each key falls back to the field's current value, so a missing key keeps the default on the
     * first load and the last loaded value on a reload. getInt also falls back when the stored
     * value is not a number.
     */
    public static void loadMessages(Advance_Mobmoney plugin)
    {
        File configmobyml = new File(plugin.getDataFolder(), "mob.yml");
        // loadConfiguration yields an empty configuration when the file is absent, which makes
        // every lookup below take its fallback.
        FileConfiguration config = YamlConfiguration.loadConfiguration(configmobyml);
        Config_Mob.title = config.getString("Title.Title", Config_Mob.title);
        Config_Mob.Sub_title = config.getString("Title.Sub-Title",Config_Mob.Sub_title);

        Config_Mob.creeper = config.getString("Mob.Creeper.Message", Config_Mob.creeper);
        Config_Mob.creeper_amount = config.getInt("Mob.Creeper.Amount", Config_Mob.creeper_amount);

        Config_Mob.zombie = config.getString("Mob.Zombie.Message", Config_Mob.zombie);
        Config_Mob.zombie_amount = config.getInt("Mob.Zombie.Amount", Config_Mob.zombie_amount);

        Config_Mob.skeleton = config.getString("Mob.Skeleton.Message", Config_Mob.skeleton);
        Config_Mob.skeleton_amount = config.getInt("Mob.Skeleton.Amount", Config_Mob.skeleton_amount);

        Config_Mob.spider = config.getString("Mob.Spider.Message", Config_Mob.spider);
        Config_Mob.spider_amount = config.getInt("Mob.Spider.Amount", Config_Mob.spider_amount);

        Config_Mob.guardian = config.getString("Mob.Guardian.Message", Config_Mob.guardian);
        Config_Mob.guardian_amount = config.getInt("Mob.Guardian.Amount", Config_Mob.guardian_amount);

        Config_Mob.pigzombie = config.getString("Mob.PigZombie.Message", Config_Mob.pigzombie);
        Config_Mob.pigzombie_amount = config.getInt("Mob.PigZombie.Amount", Config_Mob.pigzombie_amount);

        Config_Mob.slime = config.getString("Mob.Slime.Message", Config_Mob.slime);
        Config_Mob.slime_amount = config.getInt("Mob.Slime.Amount", Config_Mob.slime_amount);

        Config_Mob.giant = config.getString("Mob.Giant.Message", Config_Mob.giant);
        Config_Mob.giant_amount = config.getInt("Mob.Giant.Amount", Config_Mob.giant_amount);

        Config_Mob.cavespider = config.getString("Mob.Cave_Spider.Message", Config_Mob.cavespider);
        Config_Mob.cavespider_amount = config.getInt("Mob.Cave_Spider.Amount", Config_Mob.cavespider_amount);

        Config_Mob.enderman = config.getString("Mob.Enderman.Message", Config_Mob.enderman);
        Config_Mob.enderman_amount = config.getInt("Mob.Enderman.Amount", Config_Mob.enderman_amount);

        Config_Mob.ghast = config.getString("Mob.Ghast.Message", Config_Mob.ghast);
        Config_Mob.ghast_amount = config.getInt("Mob.Ghast.Amount", Config_Mob.ghast_amount);

        // Writing back right after reading fills in any missing keys and brings the file to the
        // full layout.
        saveMessages(configmobyml);
    }

    /**
     * Builds a fresh configuration instead of editing the loaded one, so keys in the file that are
     * not set here are gone after the save.
     */
    public static void saveMessages(File configmobyml)
    {
        FileConfiguration config = new YamlConfiguration();

        config.set("Title.Title", Config_Mob.title);
        config.set("Title.Sub-Title",Config_Mob.Sub_title);
        config.set("Mob.Creeper.Message",Config_Mob.creeper);
        config.set("Mob.Creeper.Amount",Config_Mob.creeper_amount);

        config.set("Mob.Zombie.Message",Config_Mob.zombie);
        config.set("Mob.Zombie.Amount",Config_Mob.zombie_amount);

        config.set("Mob.Skeleton.Message",Config_Mob.skeleton);
        config.set("Mob.Skeleton.Amount",Config_Mob.skeleton_amount);

        config.set("Mob.Spider.Message",Config_Mob.spider);
        config.set("Mob.Spider.Amount",Config_Mob.spider_amount);

        config.set("Mob.Guardian.Message",Config_Mob.guardian);
        config.set("Mob.Guardian.Amount",Config_Mob.guardian_amount);

        config.set("Mob.PigZombie.Message",Config_Mob.pigzombie);
        config.set("Mob.PigZombie.Amount",Config_Mob.pigzombie_amount);

        config.set("Mob.Slime.Message",Config_Mob.slime);
        config.set("Mob.Slime.Amount",Config_Mob.slime_amount);

        config.set("Mob.Giant.Message",Config_Mob.giant);
        config.set("Mob.Giant.Amount",Config_Mob.giant_amount);

        config.set("Mob.Cave_Spider.Message",Config_Mob.cavespider);
        config.set("Mob.Cave_Spider.Amount",Config_Mob.cavespider_amount);

        config.set("Mob.Enderman.Message",Config_Mob.enderman);
        config.set("Mob.Enderman.Amount",Config_Mob.enderman_amount);

        config.set("Mob.Ghast.Message",Config_Mob.ghast);
        config.set("Mob.Ghast.Amount",Config_Mob.ghast_amount);

        // A failed save is only printed; the in-memory values set by loadMessages stay in effect.
        try {
            config.save(configmobyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
