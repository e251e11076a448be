// Stand-in for the Minecraft server: runs tasks on server ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    /**
     * First runs delay ticks from now, and never inside this call, then every period ticks.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask bukkitTask = new BukkitTask(++lastId, task, currentTick + Math.max(1, delay), period);
        tasks.add(bukkitTask);
        return bukkitTask;
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.getTaskId() == taskId);
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.nextTick > currentTick || !tasks.contains(task)) continue;
            task.nextTick += task.period;
            task.task.run();
        }
    }
}
