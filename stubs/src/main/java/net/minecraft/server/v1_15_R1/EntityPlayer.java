// Stand-in of the CraftBukkit v1_15_R1 server classes for the FormersEssentials host stand-in: only what the plug-in calls.
package net.minecraft.server.v1_15_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {

    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        this.playerConnection = new PlayerConnection(player);
    }
}
