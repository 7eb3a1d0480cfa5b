/*
 * Delivers one private message from an online player to a named recipient, or stores it in the
 * recipient's player file when delivery fails. The constructor only captures the sender, the name
 * and the text; nothing happens until sendMessage is called.
 */
package me.welretra.formersessentials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.welretra.formersessentials.files.PlayerFile;
import me.welretra.formersessentials.utils.GetOfflineUUID;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PrivateMessage {

    /**
     * Fetched when the object is built and used only to reach the player file manager on the
     * offline path.
     */
    private FormersEssentials plugin = FormersEssentials.getInstance();

    private Player sender;
    private String reciever;
    private String message;

    public PrivateMessage(Player sender, String reciever, String message) {
        this.sender = sender;
        this.reciever = reciever;
        this.message=message;
    }

    public void sendMessage(){
        try{
            // getPlayerExact needs the whole name, ignoring case, and returns null when no such
            // player is online.
            Player player = Bukkit.getPlayerExact(reciever);
            Messager.getInstance().privateMessage(sender, player, message);
        } catch (Exception e){
            Messager.getInstance().good(sender, reciever + " is offline and will get your message on joining.");
            // The name is lowercased before the UUID lookup, so "Alex" and "alex" give the same
            // key.
            PlayerFile playerFile = plugin.getPlayerFileManager().getPlayerFile(UUID.fromString(GetOfflineUUID.getOfflineUUID(reciever.toLowerCase())));
            Map<String, Object> messages;
            // Stored messages are read back as a flat map, so the new one is added to them rather
            // than replacing the whole section.
            if(playerFile.getPlayerData().contains("messages"))
                messages = playerFile.getPlayerData().getConfigurationSection("messages").getValues(false);
            else
                messages = new HashMap<>();
            // Keys are the sender's display name, so a second offline message from the same sender
            // overwrites the first.
            messages.put(sender.getDisplayName(), message);
            playerFile.set("messages", messages);
            playerFile.save();


        }
    }
}
