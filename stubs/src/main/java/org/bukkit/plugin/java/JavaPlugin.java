// Stand-in of the Bukkit API for the FormersEssentials host stand-in: the plug-in's base class, given its
// server, data folder and plugin.yml by the host.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private FileConfiguration config;

    /** Called by the host before onEnable, with the plugin.yml values. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, File dataFolder, Map<String, Object> description) {
        this.server = server;
        this.dataFolder = dataFolder;
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> values = entry.getValue() == null ? new LinkedHashMap<>() : entry.getValue();
            List<String> aliases = (List<String>) values.getOrDefault("aliases", new ArrayList<>());
            commands.put(entry.getKey(), new PluginCommand(entry.getKey(), String.valueOf(values.getOrDefault("usage", "/" + entry.getKey())), aliases));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The declared command of that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** Used by the host to find a command by name or alias. */
    public Iterable<PluginCommand> getCommands() {
        return commands.values();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the jar's config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
