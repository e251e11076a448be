/*
 * Once a second, shows each online player a short title with the remaining countdown of the timer
 * whose anchor block they are looking at. It reads the handler's live timer list on every run. The
 * hologram-title setting is checked on each run to decide whether anything is sent.
 */
package it.brimevio.timedblocks.handler;

import it.brimevio.timedblocks.TimedBlocks;
import it.brimevio.timedblocks.blocks.BlockTimer;
import it.brimevio.timedblocks.config.ConfigFields;
import it.brimevio.timedblocks.utils.StringUtil;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class LookingBlockTask {

    @Getter
    private final TimedBlocks plugin;
    @Getter
    private BukkitTask loopTask;

    public void start() {
        this.loopTask = new BukkitRunnable() {
            @Override
            public void run() {
                if (!plugin.getFileManager().getConfig().getBoolean("settings.hologram-title")) return;
                List<BlockTimer> blocks = plugin.getTimedBlocksHandler().getBlocks();
                Bukkit.getOnlinePlayers().forEach(player -> {
                    // A null set makes only air see-through, and the look reaches at most three
                    // blocks.
                    Block block = player.getTargetBlock((Set) null, 3);
                    List<Block> timerBlocks = blocks.stream().map(BlockTimer::getBlock).collect(Collectors.toList());
                    // Only the anchor block returned by getBlock counts, so looking at a cobweb
                    // neighbour shows nothing.
                    if (!timerBlocks.contains(block)) return;
                    BlockTimer timedBlock = plugin.getTimedBlocksHandler().findBlock(block);

                    // Show the remaining time as a title for one second
                    IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + StringUtil.translate(ConfigFields.HOLOGRAM_TEXT.getString().replace("%time%", String.valueOf(timedBlock.getBlockHealth()))) + "\"}");
                    PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
                    // Timing packet: no fade in, 20 ticks on screen and no fade out, matching the
                    // 20-tick loop period.
                    PacketPlayOutTitle length = new PacketPlayOutTitle(0, 20, 0);
                    CraftPlayer craftPlayer = (CraftPlayer) player;
                    EntityPlayer entityPlayer = craftPlayer.getHandle();

                    entityPlayer.playerConnection.sendPacket(title);
                    entityPlayer.playerConnection.sendPacket(length);
                });
            }
        }.runTaskTimer(this.plugin, 0, 20L);
    }

    public LookingBlockTask(TimedBlocks plugin) {
        this.plugin = plugin;
    }
}
