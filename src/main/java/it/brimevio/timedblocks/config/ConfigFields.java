/*
 * Names the config keys the plugin reads, each constant holding its dotted path. Every getter
 * looks up the TimedBlocks instance and reads its config afresh on each call, so nothing is cached
 * here.
 */
package it.brimevio.timedblocks.config;

import it.brimevio.timedblocks.TimedBlocks;
import it.brimevio.timedblocks.utils.StringUtil;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public enum ConfigFields {

    ADMIN_PERMISSION("settings.admin-permission"),
    OBSIDIAN_COOLDOWN("settings.obsidian-cooldown"),
    BEDROCK_COOLDOWN("settings.bedrock-cooldown"),
    WEBS_COOLDOWN("settings.webs-cooldown"),
    HOLOGRAM_TEXT("settings.hologram-text"),
    CUSTOM_REGION("settings.no-build-region-name"),
    NO_PERMISSIONS("messages.no-permissions");

    private final String path;

    public String getString() {
        // Only strings pass through StringUtil.translate; the list and number getters return raw
        // values.
        return StringUtil.translate(JavaPlugin.getPlugin(TimedBlocks.class).getConfig().getString(this.path));
    }

    public List<String> getStringList() {
        return JavaPlugin.getPlugin(TimedBlocks.class).getConfig().getStringList(this.path);
    }

    public int getInt() {
        return JavaPlugin.getPlugin(TimedBlocks.class).getConfig().getInt(this.path);
    }

    public double getDouble() {
        return JavaPlugin.getPlugin(TimedBlocks.class).getConfig().getDouble(this.path);
    }

    public boolean getBoolean() {
        return JavaPlugin.getPlugin(TimedBlocks.class).getConfig().getBoolean(this.path);
    }

    ConfigFields(String path) {
        this.path = path;
    }
}
