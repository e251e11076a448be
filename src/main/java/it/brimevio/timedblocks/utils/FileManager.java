package it.brimevio.timedblocks.utils;

import it.brimevio.timedblocks.TimedBlocks;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Saves the default config.yml and hands on the plugin's own config, the one that ConfigFields
 * reads, so a reload changes what both read.
 */
public class FileManager {

    private final TimedBlocks plugin;

    public FileManager(TimedBlocks plugin) {
        this.plugin = plugin;
        plugin.saveDefaultConfig();
    }

    public FileConfiguration getConfig() {
        return plugin.getConfig();
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }
}
