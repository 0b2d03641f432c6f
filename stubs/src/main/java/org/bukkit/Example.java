// Example host for the stand-in server: starts it in server/, adds Vault, loads the plugin named by
// plugin.yml on the classpath and plays one short session, printing what each player and the console get.
package org.bukkit;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;

public class Example {

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("server"));
        server.getPluginManager().loadPlugin("vault.yml");
        server.getPluginManager().loadPlugin("plugin.yml");
        Player steve = server.join("Steve", "Steve_the_Op", true);
        Player alex = server.join("Alex", "Alex_the_Player", false);
        for (LivingEntity mob : new LivingEntity[] {new Creeper(), new Zombie(), new Skeleton(), new Spider(), new Guardian(),
                new PigZombie(), new Slime(), new Giant(), new CaveSpider(), new Enderman(), new Ghast()}) {
            server.kill(mob, steve);
        }
        server.kill(new Zombie(), null);
        server.kill(alex, steve);
        server.dispatchCommand(alex, "adv-mob");
        for (String line : new String[] {"adv-mob", "adv-mob reload", "adv-mob what"}) {
            server.dispatchCommand(server.getConsoleSender(), line);
        }
        Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
        System.out.println("Balance of Steve: " + economy.getBalance("Steve") + ", of Alex: " + economy.getBalance("Alex"));
    }
}
