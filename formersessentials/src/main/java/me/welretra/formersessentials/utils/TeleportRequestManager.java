/*
 * Tracks pending teleport requests in an in-memory list, looked up by the target player.
 * requestTeleport appends, while hasRequest and getTeleportRequest search by target with equals.
 * acceptRequest and cancelRequest find the most recently added request for a target by UUID, call
 * its cancel, notify the requester and drop it from the list, and accept also teleports the
 * requester to the target. removeRequest drops a given request directly.
 */
package me.welretra.formersessentials.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.entity.Player;

public class TeleportRequestManager {

    /**
     * Requests leave through accept, cancel or their timeout.
     */
    private List<TeleportRequest> teleportRequests;

    public TeleportRequestManager() {
        teleportRequests = new ArrayList<>();
    }

    /**
     * Appends without checking for an existing request, so one target can hold several, and the
     * lookups below then choose among them.
     */
    public void requestTeleport(Player requester, Player target) {
        teleportRequests.add(new TeleportRequest(requester, target));
    }

    /**
     * Matches the target with equals and scans the whole list, even after a hit.
     */
    public boolean hasRequest(Player player) {
        AtomicBoolean hasRequest = new AtomicBoolean(false);
        teleportRequests.forEach(teleportRequest -> {
            if(teleportRequest.getTarget().equals(player)) {
                hasRequest.set(true);
            }
        });
        return hasRequest.get();
    }

    /**
     * Later matches overwrite earlier ones, so with two requests for the same target this returns
     * the newer one. It returns null when there is none.
     */
    public TeleportRequest getTeleportRequest(Player player) {
        AtomicReference<TeleportRequest> tr = new AtomicReference<>(null);
        teleportRequests.forEach(teleportRequest -> {
            if(teleportRequest.getTarget().equals(player)) {
                tr.set(teleportRequest);
            }
        });
        return tr.get();
    }

    /**
     * Compares by UUID rather than equals. The request's cancel runs before the teleport, then the
     * requester is told and only this one request is removed. With no match, nothing happens.
     */
    public void acceptRequest(Player player) {
        TeleportRequest temp = null;
        for(TeleportRequest tr : teleportRequests) {
            if(tr.getTarget().getUniqueId().equals(player.getUniqueId())) {
                temp = tr;
            }
        }
        if(temp != null) {
            temp.cancel();
            temp.getRequester().teleport(temp.getTarget());
            Messager.getInstance().info(temp.getRequester(), temp.getTarget().getDisplayName() + " has accepted your request.");
            teleportRequests.remove(temp);
        }
    }

    public void removeRequest(TeleportRequest teleportRequest) {
        teleportRequests.remove(teleportRequest);
    }

    /**
     * Finds the request the same way as acceptRequest but skips the teleport and tells the
     * requester it was not accepted.
     */
    public void cancelRequest(Player player) {
        TeleportRequest temp = null;
        for(TeleportRequest tr : teleportRequests) {
            if(tr.getTarget().getUniqueId().equals(player.getUniqueId())) {
                temp = tr;
            }
        }
        if(temp != null) {
            temp.cancel();
            Messager.getInstance().info(temp.getRequester(), temp.getTarget().getDisplayName() + " did not accept your request.");
            teleportRequests.remove(temp);
        }
    }

}
