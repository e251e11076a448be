// Stand-in for the Minecraft server: a point in a world, with yaw and pitch.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Block getBlock() {
        return world.getBlockAt(this);
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    /**
     * Moves this location and returns it.
     */
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Location)) return false;
        Location location = (Location) other;
        return world == location.world && x == location.x && y == location.y && z == location.z
                && yaw == location.yaw && pitch == location.pitch;
    }

    @Override
    public String toString() {
        // Prints only x y z, which the console's entities line shows; Bukkit's toString also names
        // the world, yaw and pitch.
        return x + " " + y + " " + z;
    }
}
