// Stand-in for the Minecraft server: one world, its players, plugins, scheduler and commands.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.command.CommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class holds one world and prints what players see to out.
 */
public class Server {

    private final File folder;
    private final PrintStream out;
    private final World world = new World();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandMap commandMap = new CommandMap();

    /**
     * Starts the server in folder: enables the WorldGuard stand-in if asked, then the plugin that
     * plugin.yml on the classpath names. What players see is printed to out.
     */
    public Server(File folder, boolean worldGuard, PrintStream out) throws ReflectiveOperationException {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        MinecraftServer.getServer().server = this;
        if (worldGuard) pluginManager.enablePlugin("WorldGuard", new WorldGuardPlugin());
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        // The main class is built by its no-argument constructor, not through Bukkit's plugin
        // class loader.
        Object plugin = Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        pluginManager.enablePlugin((String) description.get("name"), (JavaPlugin) plugin);
    }

    public void stop() {
        pluginManager.disablePlugins();
    }

    public File getFolder() {
        return folder;
    }

    public PrintStream getOut() {
        return out;
    }

    public World getWorld() {
        return world;
    }

    public Map<String, CraftPlayer> getPlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
