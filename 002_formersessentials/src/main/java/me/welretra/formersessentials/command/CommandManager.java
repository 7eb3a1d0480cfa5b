package me.welretra.formersessentials.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.welretra.formersessentials.FormersEssentials;
import me.welretra.formersessentials.command.commands.AdventureCommand;
import me.welretra.formersessentials.command.commands.BackCommand;
import me.welretra.formersessentials.command.commands.ChatColorCommand;
import me.welretra.formersessentials.command.commands.ChatFormatCommand;
import me.welretra.formersessentials.command.commands.CraftingCommand;
import me.welretra.formersessentials.command.commands.CreativeCommand;
import me.welretra.formersessentials.command.commands.DelHomeCommand;
import me.welretra.formersessentials.command.commands.EnderChestCommand;
import me.welretra.formersessentials.command.commands.HomeCommand;
import me.welretra.formersessentials.command.commands.ListHomesCommand;
import me.welretra.formersessentials.command.commands.MOTDCommand;
import me.welretra.formersessentials.command.commands.MessageCommand;
import me.welretra.formersessentials.command.commands.MsgCommand;
import me.welretra.formersessentials.command.commands.NickCommand;
import me.welretra.formersessentials.command.commands.RandomTeleportCommand;
import me.welretra.formersessentials.command.commands.ReadMsgCommand;
import me.welretra.formersessentials.command.commands.SeeInventoryCommand;
import me.welretra.formersessentials.command.commands.SetHomeCommand;
import me.welretra.formersessentials.command.commands.SpawnCommand;
import me.welretra.formersessentials.command.commands.SpectatorCommand;
import me.welretra.formersessentials.command.commands.SurvivalCommand;
import me.welretra.formersessentials.command.commands.TeleportCommand;
import me.welretra.formersessentials.command.commands.TeleportRequestAcceptCommand;
import me.welretra.formersessentials.command.commands.TeleportRequestCommand;
import me.welretra.formersessentials.command.commands.TeleportRequestDenyCommand;

/**
 * Holds one instance of every command and binds each to the plugin command that has the same name.
 */
public class CommandManager {

    private List<FormerCommand> commands = new ArrayList<>();

    /**
     * Each command reads the plugin instance and its player file manager in field initialisers, so
     * this constructor must run after both exist. List order is the order of registration.
     */
    public CommandManager(){
        commands.add(new MessageCommand());
        commands.add(new BackCommand());
        commands.add(new CraftingCommand());
        commands.add(new DelHomeCommand());
        commands.add(new EnderChestCommand());
        commands.add(new HomeCommand());
        commands.add(new ListHomesCommand());
        commands.add(new TeleportCommand());
        commands.add(new RandomTeleportCommand());
        commands.add(new SeeInventoryCommand());
        commands.add(new SetHomeCommand());
        commands.add(new SpawnCommand());
        commands.add(new SurvivalCommand());
        commands.add(new CreativeCommand());
        commands.add(new SpectatorCommand());
        commands.add(new ChatColorCommand());
        commands.add(new NickCommand());
        commands.add(new ChatFormatCommand());
        commands.add(new AdventureCommand());
        commands.add(new MOTDCommand());
        commands.add(new MsgCommand());
        commands.add(new ReadMsgCommand());
        commands.add(new TeleportRequestCommand());
        commands.add(new TeleportRequestAcceptCommand());
        commands.add(new TeleportRequestDenyCommand());
    }

    /**
     * JavaPlugin.getCommand returns null for a name the plugin does not declare. requireNonNull
     * then throws at the first such name, and the commands after it in the list get no executor.
     * Every getName() value must match a declared command.
     */
    public void registerCommands(){
        for(FormerCommand command : commands){
            Objects.requireNonNull(FormersEssentials.getInstance().getCommand(command.getName())).setExecutor(command);
        }
    }

}
