// Stand-in for the Minecraft server: what is sent to a player's client.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /**
     * Shows a title packet's text. Timing packets show nothing.
     */
    public void sendPacket(PacketPlayOutTitle packet) {
        if (packet.action != PacketPlayOutTitle.EnumTitleAction.TITLE) return;
        Bukkit.getServer().getOut().println("[" + player.getName() + "] title: " + packet.text.text);
    }
}
