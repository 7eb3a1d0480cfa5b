/*
 * Tracks the PlayerFile of each online player in a list and matches entries by UUID string through
 * linear scans. JoinListener adds entries and LeaveListener removes them. The UUID-based lookup
 * bypasses the list and reads the file anew.
 */
package me.welretra.formersessentials.files;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerFileManager {

    private List<PlayerFile> playerFiles;

    public PlayerFileManager(){
        playerFiles = new ArrayList<>();
    }

    public PlayerFile addPlayerFile(Player player){
        // Returns the existing entry when one is registered, so each UUID appears at most once in
        // the list.
        if(!hasPlayerFile(player)){
            PlayerFile playerFile = new PlayerFile(player.getUniqueId().toString());
            playerFiles.add(playerFile);
            return playerFile;
        }
        return getPlayerFile(player);
    }

    public void removePlayerFile(Player player){
        if(hasPlayerFile(player)){
            playerFiles.remove(getPlayerFile(player));
        }
    }

    public PlayerFile getPlayerFile(Player player){
        for(PlayerFile playerFile : playerFiles){
            if(playerFile.getUUID().equals(player.getUniqueId().toString())){
                return playerFile;
            }
        }
        // Null when the player was never added or has already been removed.
        return null;
    }

    // Not cached: loads the file fresh from disk
    public PlayerFile getPlayerFile(UUID uuid){
        // The new object keeps its own in-memory copy, separate from any cached entry for the same
        // UUID.
        return new PlayerFile(uuid.toString());
    }

    public boolean hasPlayerFile(Player player){
        for(PlayerFile playerFile : playerFiles){
            if(playerFile.getUUID().equals(player.getUniqueId().toString())){
                return true;
            }
        }
        return false;
    }

}
