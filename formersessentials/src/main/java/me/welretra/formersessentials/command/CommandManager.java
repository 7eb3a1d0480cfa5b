/*
 * Builds one instance of every command handler and binds each one to the command of the same name
 * that the plugin declares. The constructor creates the handlers, and registerCommands then looks
 * up each handler's name on the plugin and sets that handler as the command's executor. Each
 * handler reads the plugin singleton and its player file manager while it is built, so a
 * CommandManager can only be created once both exist.
 */
package me.welretra.formersessentials.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.command.commands.CraftingCommand;
import me.welretra.formersessentials.command.commands.EnderChestCommand;
import me.welretra.formersessentials.command.commands.SeeInventoryCommand;
import me.welretra.formersessentials.command.commands.chat.ChatColorCommand;
import me.welretra.formersessentials.command.commands.chat.ChatFormatCommand;
import me.welretra.formersessentials.command.commands.chat.MOTDCommand;
import me.welretra.formersessentials.command.commands.chat.MessageCommand;
import me.welretra.formersessentials.command.commands.chat.MsgCommand;
import me.welretra.formersessentials.command.commands.chat.NickCommand;
import me.welretra.formersessentials.command.commands.chat.ReadMsgCommand;
import me.welretra.formersessentials.command.commands.gamemode.AdventureCommand;
import me.welretra.formersessentials.command.commands.gamemode.CreativeCommand;
import me.welretra.formersessentials.command.commands.gamemode.SpectatorCommand;
import me.welretra.formersessentials.command.commands.gamemode.SurvivalCommand;
import me.welretra.formersessentials.command.commands.homes.DelHomeCommand;
import me.welretra.formersessentials.command.commands.homes.HomeCommand;
import me.welretra.formersessentials.command.commands.homes.ListHomesCommand;
import me.welretra.formersessentials.command.commands.homes.SetHomeCommand;
import me.welretra.formersessentials.command.commands.jail.JailCommand;
import me.welretra.formersessentials.command.commands.teleporting.BackCommand;
import me.welretra.formersessentials.command.commands.teleporting.RandomTeleportCommand;
import me.welretra.formersessentials.command.commands.teleporting.SpawnCommand;
import me.welretra.formersessentials.command.commands.teleporting.TeleportCommand;
import me.welretra.formersessentials.command.commands.teleporting.TeleportRequestAcceptCommand;
import me.welretra.formersessentials.command.commands.teleporting.TeleportRequestCommand;
import me.welretra.formersessentials.command.commands.teleporting.TeleportRequestDenyCommand;

public class CommandManager {

    /**
     * Holds every handler in the order added. registerCommands walks this list, so a handler left
     * out of it is never bound to its command.
     */
    private List<FormerCommand> commands = new ArrayList<>();

    /**
     * List order does not affect dispatch, because each handler is bound by its own name. A new
     * command needs one more add line here.
     */
    public CommandManager() {
        commands.add(new CraftingCommand());
        commands.add(new EnderChestCommand());
        commands.add(new SeeInventoryCommand());

        commands.add(new ChatColorCommand());
        commands.add(new ChatFormatCommand());
        commands.add(new MessageCommand());
        commands.add(new MOTDCommand());
        commands.add(new MsgCommand());
        commands.add(new NickCommand());
        commands.add(new ReadMsgCommand());

        commands.add(new AdventureCommand());
        commands.add(new CreativeCommand());
        commands.add(new SpectatorCommand());
        commands.add(new SurvivalCommand());

        commands.add(new DelHomeCommand());
        commands.add(new HomeCommand());
        commands.add(new ListHomesCommand());
        commands.add(new SetHomeCommand());

        commands.add(new JailCommand());
        commands.add(new BackCommand());
        commands.add(new RandomTeleportCommand());
        commands.add(new SpawnCommand());
        commands.add(new TeleportCommand());
        commands.add(new TeleportRequestAcceptCommand());
        commands.add(new TeleportRequestCommand());
        commands.add(new TeleportRequestDenyCommand());
    }

    /**
     * Bukkit's getCommand returns null for a name the plugin does not declare. requireNonNull
     * turns a mismatched getName into an exception here rather than leaving the command silently
     * unbound, and any handlers after that one in the list are not bound either.
     */
    public void registerCommands() {
        for (FormerCommand command : commands) {
            Objects.requireNonNull(FormersEssentials.getInstance().getCommand(command.getName())).setExecutor(command);
        }
    }
}
