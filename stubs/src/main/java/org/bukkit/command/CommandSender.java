// Stand-in of the Bukkit API for the FormersEssentials host stand-in: only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
