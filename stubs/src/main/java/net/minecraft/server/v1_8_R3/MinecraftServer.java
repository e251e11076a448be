// Stand-in for the Minecraft server: the running server's handle.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Server;

public class MinecraftServer {

    private static final MinecraftServer INSTANCE = new MinecraftServer();

    public Server server;

    public static MinecraftServer getServer() {
        return INSTANCE;
    }
}
