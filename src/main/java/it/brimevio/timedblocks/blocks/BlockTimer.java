/*
 * Base record for one timed structure: an anchor block whose type sets the material, a countdown
 * value, and the positions that subclasses add in their constructors. placeBlocks and
 * destroyBlocks apply the material or air to every listed position, and destroyBlocks also removes
 * the hologram if one was given. The handler drives these calls and decrements the countdown.
 */
package it.brimevio.timedblocks.blocks;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class BlockTimer {

    @Getter
    private final Material material;
    @Getter
    private final Block block;
    /**
     * Public because the handler decrements it directly. Removal happens once it reaches zero or
     * below.
     */
    @Getter
    public int blockHealth;
    @Getter
    protected final List<Location> blocksLocations = new ArrayList<>();
    @Getter
    private World world;
    @Getter
    private Entity hologram;

    public BlockTimer(Block block, int startHealth, World world) {
        this.block = block;
        // The type is read here, so the block must already hold the wanted material when the timer
        // is built.
        this.material = block.getType();
        this.blockHealth = startHealth;
        this.world = world;
    }

    public BlockTimer(Block block, int startHealth, World world, Entity hologram) {
        this.block = block;
        this.material = block.getType();
        this.blockHealth = startHealth;
        this.world = world;
        this.hologram = hologram;
    }

    public void placeBlocks() {
        blocksLocations.forEach(location -> world.getBlockAt(location).setType(material));
    }

    public void destroyBlocks() {
        blocksLocations.forEach(location -> world.getBlockAt(location).setType(Material.AIR));
        if (hologram == null) return;
        hologram.remove();
    }

    public boolean isPartOfTheBlock(Location location) {
        // Exact Location.equals match against each stored position, so a location at another point
        // inside the same block does not count.
        for (Location loc : blocksLocations) {
            if (loc.equals(location)) return true;
        }
        return false;
    }

    // Only free (air) positions become part of the block
    protected void registerBlockLocation(Location location) {
        if (!location.getBlock().getType().equals(Material.AIR)) return;
        blocksLocations.add(location);
    }

}
