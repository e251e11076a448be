// Stand-in for the Minecraft server: a block is placed against another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {

    private final Block placed;
    private final Block against;

    public BlockPlaceEvent(Block placed, Block against) {
        this.placed = placed;
        this.against = against;
    }

    public Block getBlockPlaced() {
        return placed;
    }

    public Block getBlockAgainst() {
        return against;
    }
}
