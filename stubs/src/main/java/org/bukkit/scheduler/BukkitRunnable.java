// Stand-in of the Bukkit API for the FormersEssentials host stand-in: only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private int taskId = -1;

    public void runTaskLater(JavaPlugin plugin, long delay) {
        taskId = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }

    public void cancel() {
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
