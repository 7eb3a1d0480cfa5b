/*
 * Holds one named jail, its location and the UUID strings of its prisoners, and converts to and
 * from a map so Bukkit configuration can save and load it. Jailing teleports a player to the jail
 * location and records them; release sends them to the last location kept in their player file,
 * which TeleportListener updates.
 */
package me.welretra.formersessentials.jail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class Jail implements ConfigurationSerializable {

    private String jailName;
    /**
     * Holds UUIDs as strings, matching the strings compared in addPrisoner, hasPrisoner and
     * releasePrisoner.
     */
    private List<String> prisonerUUIDs;
    private Location jailLocation;

    public Jail(String jailName, List<String> prisonerUUIDs, Location jailLocation) {
        this.jailName = jailName;
        this.prisonerUUIDs = prisonerUUIDs;
        this.jailLocation = jailLocation;
    }

    /**
     * Reads the same three keys that serialize writes; a missing prisoner list leaves the field
     * null until getPrisoners replaces it.
     */
    public Jail(Map<String, Object> serializedJail) {
        this.jailName = (String) serializedJail.get("jailName");
        this.prisonerUUIDs = (List<String>) serializedJail.get("prisonerUUIDs");
        this.jailLocation = Location.deserialize((Map<String, Object>) serializedJail.get("jailLocation"));
    }

    public void addPrisoner(Player player) {
        if (!this.prisonerUUIDs.contains(player.getUniqueId().toString())) {
            player.teleport(this.jailLocation);
            this.prisonerUUIDs.add(player.getUniqueId().toString());
        }
    }

    public boolean hasPrisoner(Player player) {
        return this.prisonerUUIDs.contains(player.getUniqueId().toString());
    }

    public void releasePrisoner(Player player) {
        if (this.prisonerUUIDs.contains(player.getUniqueId().toString())) {
            // The return point comes from the player's file rather than this jail, so it is
            // whatever last location was recorded before release.
            player.teleport(FormersEssentials.getInstance().getPlayerFileManager().getPlayerFile(player).getLastLocation());
            this.prisonerUUIDs.remove(player.getUniqueId().toString());
        }
    }

    public List<String> getPrisoners() {
        if (this.prisonerUUIDs == null)
            this.prisonerUUIDs = new ArrayList<>();
        return this.prisonerUUIDs;
    }

    @Override
    public Map<String, Object> serialize() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("jailName", this.jailName);
        map.put("prisonerUUIDs", this.prisonerUUIDs);
        map.put("jailLocation", this.jailLocation.serialize());
        return map;
    }

    public String getJailName() {
        return jailName;
    }

    public Location getJailLocation() {
        return jailLocation;
    }
}
