package me.welretra.formersessentials.utils;

import me.welretra.formersessentials.FormersEssentials;

import net.minecraft.server.v1_15_R1.IChatBaseComponent;
import net.minecraft.server.v1_15_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Single instance made at class load, so FormersEssentials.getInstance() must be set before this
 * class is first used.
 */
public class Messager {

    private FormersEssentials plugin = FormersEssentials.getInstance();

    private Messager() {
    }

    private static final Messager INSTANCE = new Messager();

    public static Messager getInstance() {
        return INSTANCE;
    }

    public void msg(CommandSender sender, String msg) {
        sender.sendMessage(msg);
    }

    public void msg(Player player, String msg) {
        player.sendMessage(msg);
    }

    public void error(CommandSender sender, String msg) {
        msg(sender, ChatColor.RED + msg);
    }

    public void error(Player player, String msg) {
        msg(player, ChatColor.RED + msg);
    }

    public void doNotHavePermission(CommandSender player) {
        error(player, "You do not have permission to use this command.");
    }

    public void onlyPlayers(CommandSender sender) {
        error(sender, "Only players can use this command.");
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


    public void plain(Player player, String motd) {
        player.sendMessage(motd);
    }

    public void privateMessage(Player sender, Player reciever, String msg) {
        // GOLD is applied again after the display name, which may carry its own colours.
        reciever.sendMessage(String.format("%s[Private Message][%s%s]: %s", ChatColor.GOLD, sender.getDisplayName(), ChatColor.GOLD, msg));
    }

    public void listHomesMessage(Player player) {
        for (String home : plugin.getPlayerFileManager().getPlayerFile(player).getHomes()) {
            // Sends a raw JSON chat packet through the v1_15_R1 server classes; the player must be
            // a CraftPlayer.
            IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(getHome(home));
            PacketPlayOutChat chat = new PacketPlayOutChat(comp);
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(chat);
        }
    }

    private String getHome(String name) {
        name = escapeJson(name);
        // One clickable line per home: clicking runs "/h <name>" and hovering shows a hint, both
        // using the escaped name.
        return "[\"\",{\"text\":\"- " + name + "\",\"bold\":true,\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/h " + name + "\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\",{\"text\":\"Click to teleport to your home: " + name + "\",\"color\":\"gold\"}]}}]";
    }

    // Escapes characters that would otherwise break out of a JSON string literal
    private String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped before quotes so the backslashes added for quotes aren't
        // doubled: a"b becomes a\"b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
