// Stand-in for the Minecraft server: a title packet, either its text or its timing.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {

    public enum EnumTitleAction {
        TITLE, TIMES
    }

    final EnumTitleAction action;
    final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this.action = action;
        this.text = text;
    }

    /**
     * The timing of the titles that follow, in ticks; the console shows titles without it.
     */
    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null);
    }
}
