// Stand-in of the Bukkit 1.15 server for the FormersEssentials host stand-in: loads the plug-in, reads
// console lines and prints what players see. Not the real server: one flat world, offline-mode players.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A console-driven server: each input line runs one player or console action and fires its event
 * synchronously through the plug-in manager, then the scheduler advances by one tick. Time
 * therefore passes only as lines are read, or with wait, unlike CraftBukkit's free-running twenty
 * ticks a second.
 */
public class CraftServer implements Server {

    private final File root;
    private final PrintStream out;
    private final World world = new World("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** The server keeps its plug-ins' folders under root/plugins and prints to out. */
    public CraftServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        this.pluginManager = new PluginManager(out);
        Bukkit.setServer(this);
    }

    /** Usage: CraftServer [server folder]: loads each jar in its plugins folder, then reads console lines. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "."), System.out);
        File[] jars = new File(server.root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader()));
        }
        server.print("Done. Console lines: join, quit, op, perm, <name> /<command>, <name> <chat>, /<command>, "
                + "tab, move, interact, die, give, break, wait, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
            continue;
        }
    }

    /** Reads plugin.yml through the loader, makes its main class and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // Only the main class is made, and onEnable is called at once, with no onLoad step and no
        // ordering by depend or softdepend entries, unlike Bukkit's plugin loader.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), description);
        plugins.add(plugin);
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    /** Runs one console line, then one tick passes; false once the line was stop. */
    public boolean console(String line) {
        String[] words = line.trim().split(" ");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "stop":
                    plugins.forEach(JavaPlugin::onDisable);
                    print("Stopped");
                    return false;
                case "join":
                    join(words[1]);
                    break;
                case "quit":
                    quit(player(words[1]));
                    break;
                case "op":
                    ops.add(words[1].toLowerCase());
                    break;
                case "perm":
                    permissions.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<>()).add(words[2]);
                    break;
                case "tab":
                    tab(player(words[1]), words);
                    break;
                case "move":
                    move(player(words[1]), new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                    break;
                case "interact":
                    interact(player(words[1]));
                    break;
                case "die":
                    die(player(words[1]));
                    break;
                case "give":
                    player(words[1]).getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3].toUpperCase())));
                    break;
                case "break":
                    breakItem(player(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : PlayerInventory.HELD_SLOT);
                    break;
                case "wait":
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        scheduler.tick();
                    }
                    break;
                default:
                    if (line.startsWith("/")) {
                        dispatch(console, line.substring(1));
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        dispatch(player(words[0]), line.substring(line.indexOf('/') + 1));
                    } else {
                        chat(player(words[0]), line.substring(line.indexOf(' ') + 1));
                    }
            }
        } catch (RuntimeException e) {
            print("[error] " + e);
        }
        scheduler.tick();
        return true;
    }

    public void print(String text) {
        out.println(text);
        out.flush();
    }

    public boolean hasPermission(String name, String permission) {
        String key = name.toLowerCase();
        return ops.contains(key) || permissions.getOrDefault(key, new HashSet<>()).contains(permission);
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name + " is online");
        }
        return player;
    }

    /** Players get their offline-mode UUID and appear at the world's spawn. */
    private void join(String name) {
        UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        CraftPlayer player = new CraftPlayer(this, name, uniqueId, world.getSpawnLocation());
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        broadcast(event.getJoinMessage());
    }

    private void quit(CraftPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        broadcast(event.getQuitMessage());
    }

    private void broadcast(String message) {
        if (message != null) {
            print("[all] " + ChatColor.stripColor(message));
        }
    }

    private void chat(CraftPlayer player, String message) {
        // The event is fired synchronously on the console thread, whereas the server fires
        // AsyncPlayerChatEvent from a chat thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("* " + player.getName() + "'s chat was cancelled");
        } else {
            broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
        }
    }

    private void move(CraftPlayer player, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("* " + player.getName() + "'s move was cancelled");
        } else {
            player.setLocation(to);
            print("* " + player.getName() + " moved to " + to);
        }
    }

    private void interact(CraftPlayer player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player);
        pluginManager.callEvent(event);
        print("* " + player.getName() + (event.isCancelled() ? "'s interaction was cancelled" : " interacted"));
    }

    private void die(CraftPlayer player) {
        Location deathLocation = player.getLocation();
        // Respawn follows at once at the world spawn, with no PlayerRespawnEvent and no broadcast
        // death message, unlike the server, where the client must ask to respawn.
        pluginManager.callEvent(new PlayerDeathEvent(player));
        player.setLocation(world.getSpawnLocation());
        print("* " + player.getName() + " died at " + deathLocation + " and respawned at " + player.getLocation());
    }

    /** The item in the slot (the main hand unless given) breaks: the event is fired, then the item is gone. */
    private void breakItem(CraftPlayer player, int slot) {
        ItemStack item = player.getInventory().getItem(slot);
        if (item == null) {
            throw new IllegalArgumentException(player.getName() + " holds nothing in slot " + slot);
        }
        pluginManager.callEvent(new PlayerItemBreakEvent(player, item));
        player.getInventory().setItem(slot, null);
        print("* " + player.getName() + "'s " + item + " broke");
    }

    /** Completes the last argument of "tab <name> /<command> [args]"; with no argument, the first. */
    private void tab(CraftPlayer player, String[] words) {
        String label = words[2].substring(1);
        String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[] {""};
        PluginCommand command = getPluginCommand(label);
        print("[" + player.getName() + "] tab: " + (command == null ? "[]" : command.tabComplete(player, label, args)));
    }

    /** As the server does for "/<command> [args]": an error in the command is reported to the sender. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            print("[error] /" + commandLine + ": " + e);
        }
    }

    private PluginCommand getPluginCommand(String label) {
        for (JavaPlugin plugin : plugins) {
            for (PluginCommand command : plugin.getCommands()) {
                if (command.getName().equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * Returns a fresh copy on each call, where CraftBukkit returns an unmodifiable view.
     */
    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * With no exact match, this takes the first player in join order whose name starts with the
     * given text, while CraftBukkit takes the one whose name length is closest to it.
     */
    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        for (Player player : players.values()) {
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Case-sensitive and with one world only, whereas CraftBukkit looks worlds up by lower-cased
     * name.
     */
    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
