// Stand-in of the Bukkit API for the FormersEssentials host stand-in: only what the plug-in calls.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {

    Map<String, Object> serialize();
}
