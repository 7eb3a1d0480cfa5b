// Stand-in of the CraftBukkit v1_15_R1 server classes for the FormersEssentials host stand-in: only what the plug-in calls.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutChat {

    private final IChatBaseComponent component;

    public PacketPlayOutChat(IChatBaseComponent component) {
        this.component = component;
    }

    public IChatBaseComponent getComponent() {
        return component;
    }
}
