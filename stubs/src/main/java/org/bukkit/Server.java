// Stand-in of the Bukkit API for the FormersEssentials host stand-in: only what the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    /** The online player of that name, or else the one whose name starts with it; null when none. */
    Player getPlayer(String name);

    Player getPlayerExact(String name);

    World getWorld(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
