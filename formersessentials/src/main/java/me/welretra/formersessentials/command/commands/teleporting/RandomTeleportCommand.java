/*
 * Handles /randomtp by drawing random x and z in the player's current world and lifting that point
 * to just above the highest block there. While that block is water or lava it draws again. It then
 * teleports the player and confirms.
 */
package me.welretra.formersessentials.command.commands.teleporting;

import com.sun.istack.internal.NotNull;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleportCommand extends FormerCommand {

    private Messager messager = Messager.getInstance();
    private Random random = new Random();

    @Override
    public String getName() {
        return "randomtp";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.randomtp")) {
                // getRandomLocation supplies only x and z, and getSafeLocation settles the height
                // and may replace the point altogether.
                player.teleport(getSafeLocation(player, getRandomLocation(player)));
                messager.good(player, "You have been teleport to a random location.");
            } else
                messager.error(player, "You do not have permission to use this command!");
        } else
            messager.onlyPlayers(sender);

        return true;
    }

    private Location getSafeLocation(Player player, Location location) {
        switch (location.getWorld().getHighestBlockAt(location).getType()) {
            case WATER:
            case LAVA:
                return getSafeLocation(player, getRandomLocation(player));
            default:
                // One block up stands the player on the surface, at that block's corner
                // coordinates: a highest block at y 64 gives y 65.
                return location.getWorld().getHighestBlockAt(location).getLocation().add(0,1,0);
        }
    }

    private Location getRandomLocation(Player player) {
        World world = player.getWorld();

        // nextInt(10000) yields 0 to 9999, so destinations always fall at non-negative x and z.
        int x = random.nextInt(10000);
        // The y is a placeholder: getHighestBlockAt reads only x and z, and the height is set
        // afterwards.
        int y = 0;
        int z = random.nextInt(10000);

        return new Location(world, x,y,z);
    }

    @Override
    @Nullable
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        return null;
    }
}
