// Stand-in for the Minecraft server: an armor stand, visible or not, with or without gravity.
package org.bukkit.entity;

public class ArmorStand extends Entity {

    private boolean visible = true;
    private boolean gravity = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
