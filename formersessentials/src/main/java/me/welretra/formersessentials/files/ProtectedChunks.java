/*
 * Decides who may edit a chunk. A chunk counts as protected once a section exists for its key, and
 * then only UUIDs in that section's allowedEditors list may edit it, while unprotected chunks are
 * open to everyone. addProtectedChunk records the chunk a player stands in, with that player as
 * its sole editor. The file is created if missing and loaded once, and every change is saved and
 * then reloaded.
 */
package me.welretra.formersessentials.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.welretra.formersessentials.FormersEssentials;

import org.bukkit.Chunk;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Chunk protection is stored in protected_chunks.yml, with one section per chunk keyed by its
 * world, x and z joined as text.
 */
public class ProtectedChunks {
    private FormersEssentials plugin = FormersEssentials.getInstance();
    private File file = new File(plugin.getDataFolder(), "protected_chunks.yml");
    /**
     * Replaced by a freshly loaded object on each successful save, so callers of getData should
     * not hold on to an old reference.
     */
    private YamlConfiguration data;

    public ProtectedChunks() {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        data = YamlConfiguration.loadConfiguration(file);
    }

    public void addProtectedChunk(Player player) {
        HashMap<String, Object> chunkData = new HashMap<>();
        Chunk chunk = player.getWorld().getChunkAt(player.getLocation());
        List<String> allowedEditors = new ArrayList<>();
        allowedEditors.add(player.getUniqueId().toString());
        chunkData.put("allowedEditors", allowedEditors);
        // Key example: chunk (3, -7) in world "world" is stored as "world;3;-7".
        data.set(chunk.getWorld().getName() + ";" + chunk.getX() + ";" + chunk.getZ(), chunkData);
        save();
    }

    public boolean isChunkProtected(Chunk chunk) {
        return data.getConfigurationSection(chunk.getWorld().getName() + ";" + chunk.getX() + ";" + chunk.getZ()) != null;
    }

    public boolean canEditChunk(Player player, Chunk chunk) {
        ConfigurationSection chunkData;
        if (isChunkProtected(chunk)) {
            chunkData = data.getConfigurationSection(chunk.getWorld().getName() + ";" + chunk.getX() + ";" + chunk.getZ());
            // A missing list reads as empty, which denies every player.
            List<String> allowedEditors = chunkData.getStringList("allowedEditors");
            if (allowedEditors.contains(player.getUniqueId().toString()))
                return true;
        } else {
            return true;
        }
        return false;
    }

    public void save() {
        try {
            data.save(file);
            // After reloading, reads see the data as parsed from YAML, where each stored chunk map
            // comes back as a section that getConfigurationSection returns.
            data = YamlConfiguration.loadConfiguration(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public YamlConfiguration getData() {
        return data;
    }
}
