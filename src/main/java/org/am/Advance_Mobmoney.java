/*
 * Pays players through a Vault economy when they kill certain mobs or other players, then tells
 * them by chat and by title. onEnable binds the economy provider first and stops the plugin if
 * there is none. Otherwise it loads the mob, general and player settings into static fields of the
 * config classes and registers itself as the listener. The death handlers read those static fields
 * on every event, so a reload through the adv-mob command takes effect on the next kill without
 * registering anything again. The early return in onEnable means no handler is registered unless
 * econ has been set.
 */
package org.am;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin main class and its own event listener: the server calls onEnable, and
 * after registration it calls the annotated handlers on each matching event.
 */
public class Advance_Mobmoney extends JavaPlugin implements Listener {
    /**
     * Set by setupEconomy and read by every payout; if setup fails, the plugin is disabled before
     * any handler is registered.
     */
    public static Economy econ = null;
    /**
     * Shared holder for the last deposit result; each handler overwrites it and reads it back at
     * once, so whatever it holds between events carries no meaning.
     */
    public static EconomyResponse r;
    public void onEnable()
    {
        // Without an economy there is nothing to pay into, so the plugin disables itself and
        // returns before the banner, the config loading and the listener registration.
        if (!setupEconomy())
        {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        Server server = getServer();
	
	    // Startup banner built from the plugin description; the & codes are turned into colour
	    // codes before printing to the console.
	    ConsoleCommandSender console = server.getConsoleSender();
    	console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&l#######################"));
    	console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&l# &a&l" + getDescription().getName() + "    &c&l#"));
    	console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&l# &b&lVersion: " + getDescription().getVersion()  + "        &c&l#"));
    	console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&l# &e&lAuthor: " + getDescription().getAuthors() + " &c&l#"));
    	console.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&l#######################"));

        PluginManager pm = getServer().getPluginManager();
        // Loading comes before registerEvents, so the first death event already sees the values
        // from the yml files rather than the compiled defaults.
        Config_Mob.loadMessages(this);
        Config.loadMessages(this);
        Config_Player.loadMessages(this);
        pm.registerEvents(this, this);
    }

    /**
     * Returns true only when the Vault plugin is present, a provider has registered for the
     * Economy service and that provider is non-null; each missing piece returns false.
     */
    private boolean setupEconomy()
    {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        if (econ != null) {
            return true;
        }
        return false;
    }
    /**
     * Runs for every entity death and pays through the branch for the matching mob type; a death
     * with no player killer pays nothing in any branch.
     */
    @EventHandler
    public void onEntity(EntityDeathEvent e){
        // Enum name of the entity type, for example ZOMBIE, used to fill {TYPE} in the chat and
        // title text.
        String type = String.valueOf(e.getEntity().getType());
        // Amounts are turned into text once per event for the {MONEY} placeholder. For example,
        // zombie_amount 5 gives "5", so the zombie chat line reads "&7You kill ZOMBIE and get 5",
        // followed by a space and the currency.
        String cavespideramount = String.valueOf(Config_Mob.cavespider_amount);
        String giantamount = String.valueOf(Config_Mob.giant_amount);
        String pigzombieamount = String.valueOf(Config_Mob.pigzombie_amount);
        String guardianamount = String.valueOf(Config_Mob.guardian_amount);
        String spideramount = String.valueOf(Config_Mob.spider_amount);
        String zombieamount = String.valueOf(Config_Mob.zombie_amount);
        String creeperamount = String.valueOf(Config_Mob.creeper_amount);
        String skeletonamount = String.valueOf(Config_Mob.skeleton_amount);
        String endermanamount = String.valueOf(Config_Mob.enderman_amount);
        String ghastamount = String.valueOf(Config_Mob.ghast_amount);
        String slimeamount = String.valueOf(Config_Mob.slime_amount);
            // Null when no player got the kill; each branch checks getKiller() on the same entity
            // before using p, so p is only dereferenced when it is non-null.
            Player p = e.getEntity().getKiller();

            if (e.getEntity() instanceof Creeper) {
                Creeper creeper = (Creeper) e.getEntity();
                // The killer check guards p.getName(); chat and title go out only after the
                // economy reports success, so a failed deposit sends nothing.
                if (creeper.getKiller() != null) {
                    r = econ.depositPlayer(p.getName(), Config_Mob.creeper_amount);
                    if (r.transactionSuccess()) {
                        Config_Mob.sendMessage(p, Config_Mob.creeper
                                .replace("{MONEY}", creeperamount)
                                .replace("{TYPE}", type) + " " + Config.Currency);
                        // The title and subtitle fill {CURRENCY} as a placeholder, while the chat
                        // line above gets the currency appended after a space.
                        Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", creeperamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", creeperamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                    }
                }
            }
            // PigZombie is a subtype of Zombie in the Bukkit API, so without this exclusion a pig
            // zombie kill would pay both the zombie and the pig zombie amounts.
            if (e.getEntity() instanceof Zombie && !(e.getEntity() instanceof PigZombie)) {
                Zombie zombie = (Zombie) e.getEntity();
                if (zombie.getKiller() != null) {
                    r = econ.depositPlayer(p.getName(), Config_Mob.zombie_amount);
                    if (r.transactionSuccess()) {
                        Config_Mob.sendMessage(p, Config_Mob.zombie
                                .replace("{MONEY}", zombieamount)
                                .replace("{TYPE}", type) + " " + Config.Currency);
                        Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", zombieamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", zombieamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                    }
                }
            }

        if (e.getEntity() instanceof Skeleton) {
            Skeleton skeleton = (Skeleton) e.getEntity();
            if (skeleton.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.skeleton_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.skeleton
                            .replace("{MONEY}", skeletonamount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", skeletonamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", skeletonamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        // CaveSpider extends Spider, so this exclusion keeps a cave spider from matching here as
        // well as in its own branch further down.
        if (e.getEntity() instanceof Spider && !(e.getEntity() instanceof CaveSpider)) {
            Spider spider = (Spider) e.getEntity();
            if (spider.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.spider_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.spider
                            .replace("{MONEY}", spideramount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", spideramount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", spideramount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        if (e.getEntity() instanceof Guardian) {
            Guardian guardian = (Guardian) e.getEntity();
            if (guardian.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.guardian_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.guardian
                            .replace("{MONEY}", guardianamount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", guardianamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", guardianamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        // Pig zombies reach this branch only, thanks to the exclusion in the zombie check above.
        if (e.getEntity() instanceof PigZombie) {
            PigZombie pigzombie = (PigZombie) e.getEntity();
            if (pigzombie.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.pigzombie_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.pigzombie.replace("{MONEY}", pigzombieamount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", pigzombieamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", pigzombieamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        // Any Slime subtype, such as the magma cube in the Bukkit API, also lands here and is paid
        // the slime amount.
        if (e.getEntity() instanceof Slime) {
            Slime slime = (Slime) e.getEntity();
            if (slime.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.slime_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.slime.replace("{MONEY}", slimeamount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", slimeamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", slimeamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        if (e.getEntity() instanceof Giant) {
            Giant giant = (Giant) e.getEntity();
            if (giant.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.giant_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.giant.replace("{MONEY}", giantamount)
                            .replace("{TYPE}", type) + " " + Config.Currency);
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", giantamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}",type), Config_Mob.Sub_title.replace("{MONEY}", giantamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        if (e.getEntity() instanceof CaveSpider) {
            CaveSpider cavespider = (CaveSpider) e.getEntity();
            if (cavespider.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.cavespider_amount);
                if (r.transactionSuccess()) {
                    // In this branch and in the enderman and ghast branches, the chat text gets no
                    // currency suffix; only the title and subtitle carry it through {CURRENCY}.
                    Config_Mob.sendMessage(p, Config_Mob.cavespider
                                    .replace("{MONEY}", cavespideramount)
                                    .replace("{TYPE}", type));
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", cavespideramount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", cavespideramount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        if (e.getEntity() instanceof Enderman) {
            Enderman enderman = (Enderman) e.getEntity();
            if (enderman.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.enderman_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.enderman
                                    .replace("{MONEY}", endermanamount)
                                    .replace("{TYPE}", type));
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", endermanamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", endermanamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
        if (e.getEntity() instanceof Ghast) {
            Ghast ghast = (Ghast) e.getEntity();
            if (ghast.getKiller() != null) {
                r = econ.depositPlayer(p.getName(), Config_Mob.ghast_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.ghast
                                    .replace("{MONEY}", ghastamount)
                                    .replace("{TYPE}", type));
                    Title.sendFullTitle(p, 100, 100, 100, Config_Mob.title.replace("{MONEY}", ghastamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type), Config_Mob.Sub_title.replace("{MONEY}", ghastamount).replace("{CURRENCY}", Config.Currency).replace("{TYPE}", type));
                }
            }
        }
       }
    /**
     * Pays the killer of a player a fixed amount from the player settings; deaths where
     * getKiller() returns null pay nothing.
     */
    @EventHandler
        public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity().getKiller();
        String amount_player = String.valueOf(Config_Player.player_amount);
                // instanceof is false for null, so a missing killer stops here.
                if (p instanceof  Player) {
                    if (p != null) {
                        r = econ.depositPlayer(p.getName(), Config_Player.player_amount);
                        if (r.transactionSuccess()) {
                            // The chat text fills the killer and victim names, both display and
                            // plain, but not {MONEY}; the title and subtitle also fill {MONEY}
                            // from amount_player.
                            Config_Player.sendMessage(p, Config_Player.player.replace("{USERNAME_Killed}", e.getEntity().getDisplayName()).replace("{PLAYER_Killed}", e.getEntity().getName()).replace("{USERNAME_Killer}", p.getDisplayName()).replace("{PLAYER_Killer}", p.getName()));
                            Title.sendFullTitle(p, 100, 100, 100, Config_Player.player_title.replace("{MONEY}", amount_player).replace("{USERNAME_Killed}", e.getEntity().getDisplayName()).replace("{PLAYER_Killed}", e.getEntity().getName()).replace("{USERNAME_Killer}", p.getDisplayName()).replace("{PLAYER_Killer}", p.getName()), Config_Player.player_subtitle.replace("{MONEY}", amount_player).replace("{USERNAME_Killed}", e.getEntity().getDisplayName()).replace("{PLAYER_Killed}", e.getEntity().getName()).replace("{USERNAME_Killer}", p.getDisplayName()).replace("{PLAYER_Killer}", p.getName()));
                        }
                    }

                }
    }
    /**
     * Operators get the stored checkupdate text on every join; sendMessage drops it if it is
     * empty.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e)
    {
        Player p= e.getPlayer();
       if(p.isOp())
       {
           Config_Player.sendMessage(p,Config_Player.checkupdate);
       }
    }

    /**
     * Only senders with advance-mobmoney.use get past the first check. For them, a bare adv-mob
     * prints a credit line and reload reads all three settings files again. Anything else falls
     * through to false, which makes Bukkit show the command's usage.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
        String PN = "advance-mobmoney";
        String permission = PN + ".use";
        if (sender.hasPermission(permission)) {
            if (cmd.getName().equalsIgnoreCase("adv-mob")) {
                if (arg.length == 0) {
                    sender.sendMessage(ChatColor.AQUA + "Made plugin by PluginAuthor In Thailand");
                    return true;
                }
                if(arg[0].equalsIgnoreCase("reload"))
                {
                    // The confirmation goes out before the three loads run, so it does not reflect
                    // how they turn out.
                    sender.sendMessage(ChatColor.GREEN + "Reload Complete");
                    // Same order as onEnable; each load also rewrites its file from the values it
                    // has just read.
                    Config_Mob.loadMessages(this);
                    Config.loadMessages(this);
                    Config_Player.loadMessages(this);
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
