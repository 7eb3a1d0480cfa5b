// Stand-in of the Bukkit API for the FormersEssentials host stand-in: passes each event to the
// @EventHandler methods whose parameter is of the event's own class.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Object[]> handlers = new ArrayList<>();
    private final PrintStream log;

    public PluginManager(PrintStream log) {
        this.log = log;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** As on the real server, a handler that throws is reported and the others still run. */
    public void callEvent(Event event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    log.println("[error] Could not pass event " + event.getClass().getSimpleName() + ": " + cause);
                }
            }
        }
    }
}
