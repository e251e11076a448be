/*
 * Owns the list of active timers and the one-second loop that counts them down. placeBlock puts a
 * timer's blocks in the world and starts tracking it. Each loop run decrements every timer and
 * removes it with its blocks once it reaches zero. Otherwise it refreshes the timer's hologram
 * name when hologram-above-block is set. Lookups find a timer by its anchor block or by any
 * covered position.
 */
package it.brimevio.timedblocks.handler;

import it.brimevio.timedblocks.TimedBlocks;
import it.brimevio.timedblocks.blocks.BlockTimer;
import it.brimevio.timedblocks.config.ConfigFields;

import java.util.LinkedList;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitTask;

@Getter
public class TimedBlocksHandler {

    private final TimedBlocks plugin;
    private final LinkedList<BlockTimer> blocks = new LinkedList<>();
    private BukkitTask loopTask;

    public TimedBlocksHandler(TimedBlocks plugin) {
        this.plugin = plugin;
    }

    public void runBlocksRemovingLoop() {
        this.loopTask = Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            for (int i = 0; i < blocks.size(); i++) {
                BlockTimer block = blocks.get(i);
                // Example: a timer started at 3 reads 2, then 1, and is removed on the third run.
                block.blockHealth--;
                Entity holo = block.getHologram();

                // Zero or below triggers removal, so a timer started at 0 or less goes on its
                // first run.
                if (block.blockHealth <= 0) {
                    block.destroyBlocks();
                    blocks.remove(block);
                    // Steps back because removal shifts the next timer into index i; without this
                    // that timer would be skipped.
                    i--;
                } else {
                    String timer = String.format("%s", block.getBlockHealth());
                    if (plugin.getFileManager().getConfig().getBoolean("settings.hologram-above-block")) {
                        if (holo != null) {
                            holo.setCustomName(ConfigFields.HOLOGRAM_TEXT.getString().replace("%time%", timer));
                        }
                    }
                    blocks.set(i, block);
                }
            }
        }, 0L, 20L);
    }

    public void placeBlock(BlockTimer block) {
        block.placeBlocks();
        blocks.add(block);
    }

    public BlockTimer findBlock(Block block) {
        return blocks.stream().filter(b -> b.getBlock().equals(block)).findFirst().orElse(null);
    }

    public boolean isPartOfTheBlock(Location location) {
        return this.getBlockByOneLocation(location) != null;
    }

    public BlockTimer getBlockByOneLocation(Location location) {
        return blocks.stream().filter(block -> block.isPartOfTheBlock(location)).findFirst().orElse(null);
    }

    /**
     * The location must belong to a tracked timer; with no match shape is null and destroyBlocks
     * throws a NullPointerException.
     */
    public void forceBreakBlock(Location location) {
        BlockTimer shape = this.getBlockByOneLocation(location);
        shape.destroyBlocks();
        blocks.remove(shape);
    }

    public void breakAllBlocks() {
        blocks.forEach(BlockTimer::destroyBlocks);
        blocks.clear();
    }
}
