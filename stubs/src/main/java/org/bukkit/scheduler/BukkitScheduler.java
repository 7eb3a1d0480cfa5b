// Stand-in of the Bukkit API for the FormersEssentials host stand-in: tasks run when the host ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Integer, Object[]> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int nextId = 1;

    /** Runs on the next tick. */
    public int runTask(JavaPlugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 1);
    }

    public int runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(nextId, new Object[] {task, currentTick + Math.max(1, delay)});
        return nextId++;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Called by the host: one tick passes and the tasks due run in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            Object[] task = tasks.get(id);
            if (task != null && (Long) task[1] <= currentTick) {
                tasks.remove(id);
                ((Runnable) task[0]).run();
            }
        }
    }
}
