/*
 * Timed structure covering one position, the given firstBlock, with an optional hologram.
 */
package it.brimevio.timedblocks.blocks.impl;

import it.brimevio.timedblocks.blocks.BlockTimer;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class SingleBlockTimer extends BlockTimer {

    public SingleBlockTimer(Block block, int startHealth, Block firstBlock) {
        super(block, startHealth, firstBlock.getWorld());
        // Added directly, so unlike the cobweb neighbours it is tracked even when that position is
        // not air.
        blocksLocations.add(firstBlock.getLocation());
    }

    public SingleBlockTimer(Block block, int startHealth, Block firstBlock, Entity hologram) {
        super(block, startHealth, firstBlock.getWorld(), hologram);
        blocksLocations.add(firstBlock.getLocation());
    }

}
