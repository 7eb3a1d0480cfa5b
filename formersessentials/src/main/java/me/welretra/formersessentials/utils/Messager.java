/*
 * Formats and sends chat messages to players and command senders through one shared instance.
 * Plain text messages get a coloured plugin prefix plus a colour by kind: red for errors, gold for
 * info and green for success. Home lists and teleport requests are built as JSON chat components
 * with click and hover actions. These are sent as raw chat packets over the server's internal
 * player connection, and any text placed in that JSON is escaped first.
 */
package me.welretra.formersessentials.utils;

import me.welretra.formersessentials.FormersEssentials;

import net.minecraft.server.v1_15_R1.IChatBaseComponent;
import net.minecraft.server.v1_15_R1.PacketPlayOutChat;
import net.minecraft.server.v1_15_R1.PlayerConnection;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Messager {

    /**
     * NAME mixes gold and gray colour codes. PREFIX wraps it in dark-aqua brackets and ends with a
     * colon, so every prefixed message reads [FormersEssentials]: followed by the text.
     */
    private final String NAME = String.format("%sFormers%sEssentials", ChatColor.GOLD, ChatColor.GRAY);
    private final String PREFIX = String.format("%s[%s%s]:", ChatColor.DARK_AQUA, NAME, ChatColor.DARK_AQUA);

    private Messager() {
    }

    /**
     * The constructor is private, so this eagerly created instance is the only one, and callers
     * reach it through getInstance.
     */
    private static final Messager INSTANCE = new Messager();

    public static Messager getInstance() {
        return INSTANCE;
    }

    /**
     * Every coloured helper below funnels into one of these two overloads, which prepend PREFIX.
     * The Player overloads are chosen when the argument's static type is Player.
     */
    public void msg(CommandSender sender, String msg) {
        sender.sendMessage(PREFIX + msg);
    }

    public void msg(Player player, String msg) {
        player.sendMessage(PREFIX + msg);
    }

    public void error(CommandSender sender, String msg) {
        msg(sender, ChatColor.RED + msg);
    }

    public void error(Player player, String msg) {
        msg(player, ChatColor.RED + msg);
    }

    /**
     * Gives the same output as calling error with this text: red colour after the prefix.
     */
    public void onlyPlayers(CommandSender commandSender) {
        msg(commandSender, ChatColor.RED + "Only players can use this command!");
    }

    public void doNotHavePermission(CommandSender sender) {
        error(sender, "You do not have permission to use this command.");
    }

    public void info(CommandSender sender, String msg) {
        msg(sender, ChatColor.GOLD + msg);
    }

    public void info(Player player, String msg) {
        msg(player, ChatColor.GOLD + msg);
    }

    public void good(CommandSender sender, String msg) {
        msg(sender, ChatColor.GREEN + msg);
    }

    public void good(Player player, String msg) {
        msg(player, ChatColor.GREEN + msg);
    }

    /**
     * Private messages skip PREFIX. GOLD is placed after the sender name so that colours inside a
     * display name do not carry into the closing bracket and the message.
     */
    public void privateMessage(Player sender, Player reciever, String msg) {
        reciever.sendMessage(String.format("%s[Private Message][%s%s]: %s", ChatColor.GOLD, sender.getDisplayName(), ChatColor.GOLD, msg));
    }

    public void privateMessage(String sender, Player reciever, String msg) {
        reciever.sendMessage(String.format("%s[Private Message][%s%s]: %s", ChatColor.GOLD, sender, ChatColor.GOLD, msg));
    }

    /**
     * Only works when the player is a CraftPlayer on this exact server internals version. The JSON
     * text becomes a chat component and is sent as a packet, bypassing sendMessage.
     */
    private void sendJsonMessage(Player player, String msg) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        PacketPlayOutChat packetPlayOutChat = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(msg));
        connection.sendPacket(packetPlayOutChat);
    }

    // Escapes text so it stays inside a JSON string literal
    private String escapeJson(String text) {
        if (text == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, because in the other order the
        // backslash added before each quote would itself be doubled. Example: say "hi" becomes say
        // \"hi\".
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void listHomesMessage(Player player) {
        // Each home is sent as its own JSON message, so a player with three homes gets three
        // clickable lines. Nothing is sent when the list is empty.
        String home = "";
        for (String s : FormersEssentials.getInstance().getPlayerFileManager().getPlayerFile(player).getHomes()) {
            String escaped = escapeJson(s);
            // The escaped name fills both the visible text and the click command, so clicking a
            // line runs /h with that home name.
            home = String.format("[\"\",{\"text\":\"- %s\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/h %s\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\",{\"text\":\"Click to teleport to this home\"}]}}]", escaped, escaped);
            sendJsonMessage(player, home);
        }
    }

    public void teleportRequest(String sender, Player player) {
        // Only the sender name is inserted into the JSON. The accept and decline buttons run /tpra
        // and /tprd.
        String request = "[\"\",{\"text\":\"You have a teleport request from " + escapeJson(sender) + " \",\"color\":\"gold\"},{\"text\":\"[accept] \",\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tpra\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\",{\"text\":\"Click to accept the teleport request\",\"color\":\"gold\"}]}},{\"text\":\"[decline]\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tprd\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\",{\"text\":\"Click to deny the teleport request\",\"color\":\"gold\"}]}}]";
        sendJsonMessage(player, request);
    }

    /**
     * Sends the text unchanged, with no PREFIX and no colour.
     */
    public void plain(Player player, String msg) {
    	player.sendMessage(msg);
    }

}
