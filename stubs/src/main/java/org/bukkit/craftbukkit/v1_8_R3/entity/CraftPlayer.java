// Stand-in for the Minecraft server: an online player, with permission nodes and the block it looks at.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final String name;
    private final Set<String> permissions;
    private final EntityPlayer handle = new EntityPlayer(this);
    private Block targetBlock;

    public CraftPlayer(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
    }

    public String getName() {
        return name;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().getOut().println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void setTargetBlock(Block targetBlock) {
        this.targetBlock = targetBlock;
    }

    /**
     * The block set by setTargetBlock, or null while the player looks at none.
     */
    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return targetBlock;
    }
}
