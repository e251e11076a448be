// Stand-in for the Minecraft server: the block types that the console and the plugin use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, WATER, LAVA, OBSIDIAN, BEDROCK, WEB
}
