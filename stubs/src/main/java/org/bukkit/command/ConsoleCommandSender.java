// Stand-in for the Bukkit server API. The console prints what it gets and has every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

    public void sendMessage(String message) {
        System.out.println("[console] " + message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
