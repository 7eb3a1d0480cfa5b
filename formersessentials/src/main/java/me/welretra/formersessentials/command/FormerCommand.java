/*
 * Base for every command handler: it fixes the name a handler answers to and both Bukkit
 * callbacks, and gives each subclass the plugin, its player file manager and the messager. These
 * three fields are filled from singletons when the handler is constructed.
 */
package me.welretra.formersessentials.command;

import java.util.List;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.files.PlayerFileManager;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public abstract class FormerCommand implements TabExecutor {

    protected FormersEssentials plugin = FormersEssentials.getInstance();
    protected PlayerFileManager playerFileManager = plugin.getPlayerFileManager();
    protected Messager messager = Messager.getInstance();

    public abstract String getName();

    @Override
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    @Override
    public abstract List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
