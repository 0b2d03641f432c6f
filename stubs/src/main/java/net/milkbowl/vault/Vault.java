// Stand-in for Vault: a plugin named Vault that registers an in-memory Economy.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, new Economy());
    }
}
