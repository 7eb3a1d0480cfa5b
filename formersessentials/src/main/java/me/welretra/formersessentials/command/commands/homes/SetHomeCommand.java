/*
 * Saves the player's current location as a named home, or as "default" with no argument. Numbered
 * permissions limit how many distinct homes each player may hold.
 */
package me.welretra.formersessentials.command.commands.homes;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.command.FormerCommand;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand extends FormerCommand {

    private FormersEssentials plugin = FormersEssentials.getInstance();
    private Messager messager = Messager.getInstance();

    @Override
    public String getName() {
        return "sethome";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("formersessentials.sethome")) {
                // The location is captured before the checks, so the stored home is where the
                // player stood when the command ran.
                Location location = player.getLocation();

                // The default home takes the same home-count permission check.
                if (args.length == 0) { // Default Home
                    args = new String[] {"default"};
                }
                // Two or more arguments match neither case, so nothing is saved and no reply is
                // sent.
                if (args.length == 1) { // Custom Home
                    // A player with no homes may name their first one freely. After that each
                    // further home needs the next tier: with 2 homes it takes
                    // formersessentials.sethome.multiple.3; re-setting an existing name needs none.
                    if (playerFileManager.getPlayerFile(player).numberOfHomes() > 0 && !playerFileManager.getPlayerFile(player).getHomes().contains(args[0])) {
                        // Without this permission the command ends silently: the home is not saved
                        // and the player gets no message.
                        if (player.hasPermission("formersessentials.sethome.multiple." + (playerFileManager.getPlayerFile(player).numberOfHomes() + 1))) {
                            setHome(player, location, args[0]);
                        }
                    } else {
                        // This branch is reached for a player's first home or for a name they
                        // already use. In the second case setHome is called again with the new
                        // location.
                        setHome(player, location, args[0]);
                    }
                }
            } else { messager.doNotHavePermission(player); }
        } else { Messager.getInstance().onlyPlayers(sender); }
        return true;
    }

    /**
     * Writes the home to the player file and confirms it by name, for example "You have set your
     * default home."
     */
    private void setHome(Player player, Location location, String name) {
        playerFileManager.getPlayerFile(player).setHome(name, location);
        messager.good(player, "You have set your " + name + " home.");
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // An empty list means no suggestions at all; a null return would make Bukkit suggest
        // player names instead.
        return new ArrayList<>();
    }
}
