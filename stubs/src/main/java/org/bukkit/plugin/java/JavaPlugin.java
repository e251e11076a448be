// Stand-in for the Minecraft server: a plugin with a data folder and a config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private boolean enabled;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Called by the server, which knows the plugin by name.
     */
    public final void setEnabled(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return new File(getServer().getFolder(), "plugins/" + name);
    }

    /**
     * Copies the config.yml bundled with the plugin into the data folder, unless one is there.
     */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        try {
            Files.createDirectories(getDataFolder().toPath());
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(Bukkit.getPluginManager().getPlugins().stream().filter(type::isInstance).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(type + " is not loaded")));
    }
}
