// Stand-in for the Bukkit server API: a server in a folder, with its console, plugins, services and online players.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final ServicesManager servicesManager = new ServicesManager();
    private final PluginManager pluginManager;
    final List<Player> players = new ArrayList<>();

    public Server(File folder) {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
        // Each new server replaces the static one; Bukkit's setServer refuses a second server.
        Bukkit.server = this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Player join(String name, String displayName, boolean op) throws ReflectiveOperationException {
        Player player = new Player(name, displayName, op);
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void kill(LivingEntity entity, Player killer) throws ReflectiveOperationException {
        entity.setKiller(killer);
        pluginManager.callEvent(entity instanceof Player ? new PlayerDeathEvent((Player) entity) : new EntityDeathEvent(entity));
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Map<String, Object> command = plugin.getDescription().getCommands().get(words[0]);
            if (command != null && plugin.isEnabled()) {
                if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    // Sends the usage as written, or the text null when plugin.yml gives none;
                    // Bukkit first replaces <command> with the label.
                    sender.sendMessage(String.valueOf(command.get("usage")));
                }
                return true;
            }
        }
        return false;
    }
}
