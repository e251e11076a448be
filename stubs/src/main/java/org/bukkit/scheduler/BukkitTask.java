// Stand-in for the Minecraft server: a repeating task of the scheduler.
package org.bukkit.scheduler;

public class BukkitTask {

    private final int taskId;
    final Runnable task;
    final long period;
    long nextTick;

    BukkitTask(int taskId, Runnable task, long nextTick, long period) {
        this.taskId = taskId;
        this.task = task;
        this.nextTick = nextTick;
        this.period = period;
    }

    public int getTaskId() {
        return taskId;
    }
}
