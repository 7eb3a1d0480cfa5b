/*
 * Enables the plugin by storing a static reference to itself, writing the default config and
 * creating the player-file, jail and teleport-request managers, then registering commands and
 * eight event listeners. Other classes reach this shared state through getInstance and the getters
 * below, so the order inside onEnable matters: each later step reads what an earlier step set.
 */
package me.welretra.formersessentials;

import me.welretra.formersessentials.command.CommandManager;
import me.welretra.formersessentials.files.PlayerFileManager;
import me.welretra.formersessentials.listeners.BlockListener;
import me.welretra.formersessentials.listeners.ChatListener;
import me.welretra.formersessentials.listeners.DeathListener;
import me.welretra.formersessentials.listeners.JoinListener;
import me.welretra.formersessentials.listeners.LeaveListener;
import me.welretra.formersessentials.listeners.PlayerBreakItemListener;
import me.welretra.formersessentials.listeners.PlayerInteractListener;
import me.welretra.formersessentials.listeners.TeleportListener;
import me.welretra.formersessentials.utils.JailManager;
import me.welretra.formersessentials.utils.TeleportRequestManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. Commands and listeners read the instance and its managers when they are
 * constructed, so those are made first.
 */
public class FormersEssentials extends JavaPlugin {

    /**
     * Static so that command and listener classes can reach the running plugin without being
     * passed a reference.
     */
    private static FormersEssentials instance;

    private PlayerFileManager playerFileManager;
    private JailManager jailManager;
    private TeleportRequestManager teleportRequestManager;

    @Override
    public void onEnable() {
        // Assigned first, because until this line runs getInstance returns null.
        instance = this;
        // Copies the bundled config.yml into the data folder only when no file exists there, so a
        // server's edited config is left untouched.
        saveDefaultConfig();

        // All three managers exist before any command or listener is built, so none of their
        // getters returns null at construction time.
        playerFileManager = new PlayerFileManager();
        jailManager = new JailManager();
        teleportRequestManager = new TeleportRequestManager();

        new CommandManager().registerCommands();

        // Each listener is registered with this plugin as its owner, so Bukkit drops them together
        // when the plugin is disabled.
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new ChatListener(), this);
        pluginManager.registerEvents(new PlayerInteractListener(), this);
        pluginManager.registerEvents(new TeleportListener(), this);
        pluginManager.registerEvents(new JoinListener(), this);
        pluginManager.registerEvents(new LeaveListener(), this);
        pluginManager.registerEvents(new DeathListener(), this);
        pluginManager.registerEvents(new PlayerBreakItemListener(), this);
        pluginManager.registerEvents(new BlockListener(), this);
    }

    /**
     * Returns null if called before onEnable has run.
     */
    public static FormersEssentials getInstance() {
        return instance;
    }

    public PlayerFileManager getPlayerFileManager() {
        return playerFileManager;
    }

    public JailManager getJailManager() {
        return jailManager;
    }

    public TeleportRequestManager getTeleportRequestManager() {
        return teleportRequestManager;
    }

    /**
     * The same object as getConfig, so a change made through either is seen by both.
     */
    public FileConfiguration getConfiguration() {
        return getConfig();
    }
}
