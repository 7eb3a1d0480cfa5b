/*
 * Holds one pending teleport request between two players and schedules a one-shot task that,
 * unless cancelled, tells both players the request lapsed and removes it from the plugin's request
 * manager.
 */
package me.welretra.formersessentials.utils;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TeleportRequest {

    private Player requester;
    private Player target;
    private BukkitRunnable timeout;
    /**
     * Scheduling happens in the constructor, so each instance starts its own countdown as soon as
     * it is built.
     */
    public TeleportRequest(Player requester, Player target) {
        this.requester = requester;
        this.target = target;
        timeout = new BukkitRunnable() {
            @Override
            public void run() {
                Messager.getInstance().info(requester, target.getDisplayName() + " did not accept your request.");
                Messager.getInstance().info(target, requester.getDisplayName() + "'s request has timed out.");
                FormersEssentials.getInstance().getTeleportRequestManager().removeRequest(TeleportRequest.this);
            }
        };
        // 300 ticks is 15 seconds at 20 ticks per second. The task sends the messages and removes
        // the request, so it can no longer be accepted.
        timeout.runTaskLater(FormersEssentials.getInstance(), 300);
    }

    public Player getRequester() { return requester; }

    public Player getTarget() { return target; }

    /**
     * Stops only the pending timeout task; the caller must still remove the request from the
     * manager.
     */
    public void cancel() { timeout.cancel(); }

}
