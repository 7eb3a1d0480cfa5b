package me.welretra.formersessentials.command;

import com.sun.istack.internal.NotNull;

import java.util.List;

import javax.annotation.Nullable;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.files.PlayerFileManager;
import me.welretra.formersessentials.utils.Messager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

/**
 * Base for the plugin's commands. Bukkit falls back to the executor for tab completion when it
 * also implements TabCompleter, so registering the executor covers both.
 */
public abstract class FormerCommand implements TabExecutor {

    /**
     * These are captured when the command is constructed, not when it runs.
     */
    protected Messager messager = Messager.getInstance();
    protected FormersEssentials plugin = FormersEssentials.getInstance();
    protected PlayerFileManager playerFileManager = plugin.getPlayerFileManager();

    public abstract String getName();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    @Nullable
    public abstract List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args);
}
