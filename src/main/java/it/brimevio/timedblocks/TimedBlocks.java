/*
 * Plugin entry point that wires the timed-block pieces together: the constructor builds the
 * countdown handler and the look-at title task, and onEnable schedules both repeating loops before
 * creating the FileManager, registering the player listener and adding the command. Both loops
 * read the FileManager, which has been set by the time they first fire on a later server tick.
 */
package it.brimevio.timedblocks;

import it.brimevio.timedblocks.commands.TimedBlocksCommand;
import it.brimevio.timedblocks.handler.LookingBlockTask;
import it.brimevio.timedblocks.handler.TimedBlocksHandler;
import it.brimevio.timedblocks.listeners.PlayerListener;
import it.brimevio.timedblocks.utils.FileManager;

import lombok.Getter;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class TimedBlocks extends JavaPlugin {

    @Getter
    private final TimedBlocksHandler timedBlocksHandler;
    @Getter
    private final LookingBlockTask lookingBlockTask;
    @Getter
    private FileManager fileManager;

    public TimedBlocks() {
        timedBlocksHandler = new TimedBlocksHandler(this);
        lookingBlockTask = new LookingBlockTask(this);
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        timedBlocksHandler.runBlocksRemovingLoop();
        lookingBlockTask.start();
        fileManager = new FileManager(this);
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        MinecraftServer.getServer().server.getCommandMap().register("timedblocks", "timedblocks", new TimedBlocksCommand(this));
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Bukkit.getScheduler().cancelTask(timedBlocksHandler.getLoopTask().getTaskId());
        Bukkit.getScheduler().cancelTask(lookingBlockTask.getLoopTask().getTaskId());
        // Runs after both loops are cancelled, turning every tracked position to air and removing
        // holograms.
        timedBlocksHandler.breakAllBlocks();
    }
}
