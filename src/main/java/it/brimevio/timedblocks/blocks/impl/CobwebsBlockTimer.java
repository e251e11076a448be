/*
 * Timed structure in a plus shape: the centre block, plus each of its four horizontal neighbours
 * that is air when the timer is built.
 */
package it.brimevio.timedblocks.blocks.impl;

import it.brimevio.timedblocks.blocks.BlockTimer;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class CobwebsBlockTimer extends BlockTimer {

    public CobwebsBlockTimer(Block block, int startHealth, Block centerBlock) {
        super(block, startHealth, centerBlock.getWorld());
        // The centre skips the air check. getLocation returns a fresh copy on each call, so each
        // add offsets from the centre rather than stacking on earlier offsets.
        blocksLocations.add(centerBlock.getLocation());
        this.registerBlockLocation(centerBlock.getLocation().add(0, 0, -1));
        this.registerBlockLocation(centerBlock.getLocation().add(0, 0, 1));
        this.registerBlockLocation(centerBlock.getLocation().add(-1, 0, 0));
        this.registerBlockLocation(centerBlock.getLocation().add(1, 0, 0));
    }

    /**
     * Same layout as above, with a hologram handed to the base class for removal on destroy.
     */
    public CobwebsBlockTimer(Block block, int startHealth, Block centerBlock, Entity hologram) {
        super(block, startHealth, centerBlock.getWorld(), hologram);
        blocksLocations.add(centerBlock.getLocation());
        this.registerBlockLocation(centerBlock.getLocation().add(0, 0, -1));
        this.registerBlockLocation(centerBlock.getLocation().add(0, 0, 1));
        this.registerBlockLocation(centerBlock.getLocation().add(-1, 0, 0));
        this.registerBlockLocation(centerBlock.getLocation().add(1, 0, 0));
    }
}
