// Stand-in for the Bukkit server API: loads plugins from their plugin.yml and hands each event to the @EventHandler methods that accept it.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    public JavaPlugin loadPlugin(String resource) throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream(resource));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        // Enables at once, so onEnable runs inside loadPlugin; Bukkit's loadPlugin only loads, and
        // enablePlugin enables.
        plugin.setEnabled(true);
        return plugin;
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Map.Entry<Listener, JavaPlugin> entry : listeners.entrySet()) {
            // Only public methods are scanned; Bukkit also registers the listener class's own
            // non-public handlers.
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (entry.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(entry.getKey(), event);
                }
            }
        }
    }
}
