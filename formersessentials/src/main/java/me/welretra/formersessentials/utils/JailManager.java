/*
 * Keeps jail definitions from the plugin config in memory as maps keyed by jail name, loading the
 * "jails" section when constructed. Each add or remove rewrites every stored jail to the config
 * and saves it. Lookups build new Jail objects from the stored maps on each call, and prisoner
 * queries scan every jail.
 */
package me.welretra.formersessentials.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.jail.Jail;

import org.bukkit.entity.Player;

public class JailManager {

    /**
     * Read when the manager is constructed, so the plugin instance must already be set by then.
     */
    private FormersEssentials plugin = FormersEssentials.getInstance();
    /**
     * Values hold the serialized form of each Jail, the same shape that Jail's map constructor
     * reads.
     */
    private HashMap<String, Map<String, Object>> jails = new HashMap<>();

    public JailManager() {
        loadJails();
    }

    public void loadJails() {
        if (plugin.getConfig().isConfigurationSection("jails")) {
            // getKeys(false) yields only the direct children, which are the jail names.
            for (String key : plugin.getConfig().getConfigurationSection("jails").getKeys(false)) {
                System.out.println(key);
                // getValues(false) keeps only top-level entries, so the nested jailLocation section
                // is turned back into the map that Jail reads.
                Map<String, Object> jail = plugin.getConfig().getConfigurationSection("jails." + key).getValues(false);
                jail.put("jailLocation", plugin.getConfig().getConfigurationSection("jails." + key + ".jailLocation").getValues(false));
                jails.put(key, jail);
            }
        }
    }
    /**
     * A jail with an existing name replaces the earlier entry.
     */
    public synchronized void addJail(Jail jail) {
        jails.put(jail.getJailName(), jail.serialize());
        saveJails();
    }

    public synchronized boolean removeJail(String jailName) {
        if (isJail(jailName)) {
            jails.remove(jailName);
            // saveJails only writes remaining jails, so clear the removed entry explicitly
            plugin.getConfig().set("jails." + jailName, null);
            saveJails();
            return true;
        }
        return false;
    }

    public void saveJails() {
        for (String key : jails.keySet()) {
            plugin.getConfig().set("jails." + key, jails.get(key));
        }
        plugin.saveConfig();
    }

    public boolean isPlayerJailed(Player player) {
        if (!jails.isEmpty()) {
            // Each call rebuilds every Jail, so this costs one construction per jail.
            for (Jail jail : getJails()) {
                if (jail.hasPrisoner(player)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first match in HashMap order, or null when the player is in no jail.
     */
    public Jail getJailByPrisoner(Player player) {
        for (Jail jail : getJails()) {
            if (jail.hasPrisoner(player)) {
                return jail;
            }
        }
        return null;
    }

    public boolean isJail(String name) {
        return jails.containsKey(name);
    }

    public synchronized List<Jail> getJails() {
        // A new list each call; its order follows the HashMap and is not sorted.
        List<Jail> temp = new ArrayList<>();
        for (String key : jails.keySet()) {
            temp.add(new Jail(jails.get(key)));
        }
        return temp;
    }

    public Jail getJailByName(String jailName) {
        // Null for an unknown name; isJail tells whether the name exists.
        return isJail(jailName) ? new Jail(jails.get(jailName)) : null;
    }
}
