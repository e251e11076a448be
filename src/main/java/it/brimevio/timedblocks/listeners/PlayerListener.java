/*
 * Protects and registers timed blocks when players break or place them. A break of a web or
 * obsidian block that the plugin's handler reports as tracked goes through only for players with
 * the configured admin permission, whose break is forwarded to the handler; anyone else has the
 * event cancelled. Placing obsidian, bedrock or web, when that material is enabled in the config,
 * builds timer objects with the material's configured cooldown and registers them with the
 * handler. With hologram-above-block set, it first checks the configured WorldGuard region and
 * spawns an armor stand showing the cooldown; otherwise a timer without a stand is registered only
 * when hologram-title is set.
 */
package it.brimevio.timedblocks.listeners;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import it.brimevio.timedblocks.TimedBlocks;
import it.brimevio.timedblocks.blocks.impl.CobwebsBlockTimer;
import it.brimevio.timedblocks.blocks.impl.SingleBlockTimer;
import it.brimevio.timedblocks.config.ConfigFields;
import it.brimevio.timedblocks.utils.EntityUtil;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class PlayerListener implements Listener {

    /**
     * Set once by the constructor; gives access to both the timed-blocks handler and the file
     * manager's config.
     */
    private final TimedBlocks plugin;

    @EventHandler
    public void onBlockBreak(final BlockBreakEvent event) {
        Block block = event.getBlock();
        Player player = event.getPlayer();
        // Only webs and obsidian are guarded here, so bedrock breaks are never cancelled by this
        // listener.
        if (!block.getType().equals(Material.WEB) && !block.getType().equals(Material.OBSIDIAN))
            return;
        // Untracked webs and obsidian break normally.
        if (!plugin.getTimedBlocksHandler().isPartOfTheBlock(block.getLocation()))
            return;
        // Admins remove the block through forceBreakBlock; for everyone else the cancel keeps the
        // block in place.
        if (player.hasPermission(ConfigFields.ADMIN_PERMISSION.getString())) {
            plugin.getTimedBlocksHandler().forceBreakBlock(block.getLocation());
        } else event.setCancelled(true);
    }

    /**
     * Runs after lower-priority listeners have acted on the placement, and not at all once one of
     * them has cancelled it.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockPlace(final BlockPlaceEvent event) {
        Block block = event.getBlockPlaced();
        // This filter sends every other material back before the switch.
        List<Material> timedMaterials = Arrays.asList(Material.OBSIDIAN, Material.BEDROCK, Material.WEB);
        if (!timedMaterials.contains(block.getType()))
            return;

        switch (block.getType()) {
            case OBSIDIAN:
                // Each material has its own enable flag; when it is false the block is placed with
                // no timer.
                if (!plugin.getFileManager().getConfig().getBoolean("settings.obsidian-enabled"))
                    return;
                // The cooldown as text for the %time% placeholder, e.g. a cooldown of 30 gives
                // "30".
                String obsidianTimer = String.format("%s", ConfigFields.OBSIDIAN_COOLDOWN.getInt());
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-above-block")) {
                    // Inside the configured region the placement stands, but no armor stand is
                    // spawned and no timer is registered.
                    if (isInProtectedRegion(block.getLocation())) {
                        System.out.println("is in protected region");
                        return;
                    }
                    // The spawned stand is handed to the timer together with the block.
                    ArmorStand armorStand = EntityUtil.spawnArmorStand(block.getLocation(), ConfigFields.HOLOGRAM_TEXT.getString().replace("%time%", obsidianTimer));
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.OBSIDIAN_COOLDOWN.getInt(), block, armorStand));
                    // Returning here keeps the hologram-title branch below from registering a
                    // second timer for the same block.
                    return;
                }
                // When both hologram settings are false the block gets no timer at all.
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-title"))
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.OBSIDIAN_COOLDOWN.getInt(), block));
                break;
            case BEDROCK:
                if (!plugin.getFileManager().getConfig().getBoolean("settings.bedrock-enabled"))
                    return;
                String bedrockTimer = String.format("%s", ConfigFields.BEDROCK_COOLDOWN.getInt());
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-above-block")) {
                    if (isInProtectedRegion(block.getLocation()))
                        return;
                    ArmorStand armorStand = EntityUtil.spawnArmorStand(block.getLocation(), ConfigFields.HOLOGRAM_TEXT.getString().replace("%time%", bedrockTimer));
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.BEDROCK_COOLDOWN.getInt(), block, armorStand));
                    return;
                }
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-title"))
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.BEDROCK_COOLDOWN.getInt(), block));
                break;
            case WEB:
                if (!plugin.getFileManager().getConfig().getBoolean("settings.webs-enabled"))
                    return;
                // Webs placed against a liquid are cancelled outright rather than just left
                // untimed.
                if (event.getBlockAgainst().isLiquid()) {
                    event.setCancelled(true);
                    return;
                }
                String webTimer = String.format("%s", ConfigFields.WEBS_COOLDOWN.getInt());
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-above-block")) {
                    if (isInProtectedRegion(block.getLocation()))
                        return;
                    ArmorStand armorStand = EntityUtil.spawnArmorStand(block.getLocation(), ConfigFields.HOLOGRAM_TEXT.getString().replace("%time%", webTimer));
                    // Each web registers two timers, a CobwebsBlockTimer and a SingleBlockTimer,
                    // which share the same armor stand.
                    plugin.getTimedBlocksHandler().placeBlock(new CobwebsBlockTimer(block, ConfigFields.WEBS_COOLDOWN.getInt(), block, armorStand));
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.WEBS_COOLDOWN.getInt(), block, armorStand));
                    return;
                }
                if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-title")) {
                    plugin.getTimedBlocksHandler().placeBlock(new CobwebsBlockTimer(block, ConfigFields.WEBS_COOLDOWN.getInt(), block));
                    // Uses the four-argument constructor with a null stand, where obsidian and
                    // bedrock use the three-argument form.
                    plugin.getTimedBlocksHandler().placeBlock(new SingleBlockTimer(block, ConfigFields.WEBS_COOLDOWN.getInt(), block, null));

                }
                break;
        }
    }

    /**
     * True only when a region covering the block has an id equal, ignoring case, to the configured
     * custom region; without WorldGuard it is false, so placement continues.
     */
    private boolean isInProtectedRegion(Location location) {
        if (!isWorldGuardEnabled()) {
            System.out.println("WorldGuard is not enabled!");
            return false;
        }
        for (ProtectedRegion region : WGBukkit.getRegionManager(location.getWorld()).getApplicableRegions(location)) {
            // Block coordinates are re-checked against each region's bounds before its id is
            // compared.
            if (!region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ()))
                continue;
            if (!region.getId().equalsIgnoreCase(ConfigFields.CUSTOM_REGION.getString()))
                continue;
            return true;
        }
        return false;
    }

    private boolean isWorldGuardEnabled() {
        Plugin worldGuardPlugin = Bukkit.getPluginManager().getPlugin("WorldGuard");
        // instanceof is false for the null returned when WorldGuard is absent, so a missing plugin
        // reads as disabled.
        return (worldGuardPlugin instanceof WorldGuardPlugin && worldGuardPlugin.isEnabled());
    }

    public PlayerListener(TimedBlocks plugin) {
        this.plugin = plugin;
    }
}
