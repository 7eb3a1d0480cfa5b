/*
 * Declares no event handlers, so registering it handles no events.
 */
package me.welretra.formersessentials.listeners;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {

}
