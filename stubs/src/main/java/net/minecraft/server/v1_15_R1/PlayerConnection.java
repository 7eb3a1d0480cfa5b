// Stand-in of the CraftBukkit v1_15_R1 server classes for the FormersEssentials host stand-in: only what the plug-in calls.
package net.minecraft.server.v1_15_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {

    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    /** The player sees the chat packet's text. */
    public void sendPacket(PacketPlayOutChat packet) {
        player.sendMessage(packet.getComponent().getText());
    }
}
