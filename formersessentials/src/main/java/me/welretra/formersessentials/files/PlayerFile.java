/*
 * Keeps one player's persistent data in a YAML file named after their UUID, in a "player data"
 * folder under the plugin's data folder, and loads it once at construction. The last position and
 * each named home are written as sections holding world name, coordinates, yaw and pitch, and the
 * matching getters read them back into Location objects. Every mutating method saves the whole
 * file at once, so the disk copy follows memory after each change. A message queue lives only in
 * memory beside the file data.
 */
package me.welretra.formersessentials.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFile {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    private File file;
    private YamlConfiguration playerData;

    /**
     * Held only in memory and never written to the file, so it starts empty for each new
     * PlayerFile.
     */
    private Queue<String> messageQueue;

    private String UUID;

    public PlayerFile(String UUID){
        this.UUID = UUID;
        File dir = new File(plugin.getDataFolder() + File.separator + "player data");
        file = new File(dir, UUID + ".yml");
        if(!dir.exists())
            dir.mkdirs();
        // A failed create is only printed, and loading below still runs.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        playerData = YamlConfiguration.loadConfiguration(file);
        messageQueue = new LinkedList<>();
    }

    public Queue<String> getMessageQueue() {
        return messageQueue;
    }

    public void setLastLocation(Location location){
        Map<String, Object> lastLocation = new HashMap<>();
        lastLocation.put("world", location.getWorld().getName());
        lastLocation.put("x", location.getX());
        lastLocation.put("y", location.getY());
        lastLocation.put("z", location.getZ());
        lastLocation.put("yaw", location.getYaw());
        lastLocation.put("pitch", location.getPitch());
        // createSection replaces whatever was at lastLocation, so only the latest position is
        // kept.
        playerData.createSection("lastLocation", lastLocation);
        save();
    }

    public void setHome(String name, Location location){
        Map<String, Object> home = new HashMap<>();
        home.put("world", location.getWorld().getName());
        home.put("x", location.getX());
        home.put("y", location.getY());
        home.put("z", location.getZ());
        home.put("yaw", location.getYaw());
        home.put("pitch", location.getPitch());
        // The name becomes a path segment under homes. Reusing a name overwrites that home, and a
        // name containing '.' is split into nested sections.
        playerData.createSection("homes." + name, home);
        save();
    }

    /**
     * Returns null when nothing is stored. An unknown world name gives a null world.
     */
    public Location getLastLocation(){
        if(playerData.contains("lastLocation")){
            ConfigurationSection lastLocation = playerData.getConfigurationSection("lastLocation");
            World world = Bukkit.getServer().getWorld(String.valueOf(lastLocation.get("world")));
            double x = lastLocation.getDouble("x");
            double y = lastLocation.getDouble("y");
            double z = lastLocation.getDouble("z");
            double yaw = lastLocation.getDouble("yaw");
            double pitch = lastLocation.getDouble("pitch");
            // Yaw and pitch were saved as floats and are read through getDouble, so the casts
            // restore float values. A missing coordinate reads as 0.
            return new Location(world, x, y, z, (float) yaw, (float) pitch);
        }
        return null;
    }

    public boolean delHome(String name){
        if(playerData.contains("homes." + name)){
            // Setting null removes the key, and the file is saved only when a home was actually
            // deleted.
            playerData.set("homes." + name, null);
            save();
            return true;
        }
        return false;
    }

    public Location getHome(String name){
        // Returns null when there is no homes section or no entry with this name.
        if(playerData.contains("homes")){
            ConfigurationSection homes = playerData.getConfigurationSection("homes");
            if(homes.contains(name)){
                ConfigurationSection home = homes.getConfigurationSection(name);
                World world = Bukkit.getServer().getWorld(String.valueOf(home.get("world")));
                double x = home.getDouble("x");
                double y = home.getDouble("y");
                double z = home.getDouble("z");
                double yaw = home.getDouble("yaw");
                double pitch = home.getDouble("pitch");
                return new Location(world, x, y, z, (float) yaw, (float) pitch);
            }
        }
        return null;
    }

    public void set(String path, Object value){
        playerData.set(path, value);
        save();
    }

    public int numberOfHomes(){
        // Rebuilds the list on every call and counts only the direct keys under homes.
        return getHomes().size();
    }

    public List<String> getHomes(){
        List<String> homesList = new ArrayList<>();
        if(playerData.contains("homes")){
            ConfigurationSection homes = playerData.getConfigurationSection("homes");
            // getKeys(false) yields only direct children, which are the home names, not their
            // coordinate keys.
            for(String home : homes.getKeys(false)){
                homesList.add(home);
            }
        }
        return homesList;
    }

    public void save(){
        try {
            // Writes the whole configuration. An IOException is printed and not rethrown, so
            // callers cannot tell that a save failed.
            playerData.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the live object, so changes made through it reach disk only at the next save().
     */
    public YamlConfiguration getPlayerData() {
        return playerData;
    }

    public String getUUID() {
        return UUID;
    }

}
