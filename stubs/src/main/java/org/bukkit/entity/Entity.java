// Stand-in for the Minecraft server: an entity in a world, with a custom name.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private Location location;
    private String customName;
    private boolean customNameVisible;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    /**
     * Removal here drops this entity from its world's list at once, and needs a location set.
     */
    public void remove() {
        location.getWorld().getEntities().remove(this);
    }
}
