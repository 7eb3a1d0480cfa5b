// Stand-in of the Bukkit API for the FormersEssentials host stand-in: a configuration kept as YAML
// through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or empty file gives an empty configuration; nested maps become sections. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Malformed YAML throws out of this method, and a top level that is not a map is
            // silently ignored; Bukkit catches both and logs them.
            Object values = file.exists() ? yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
            if (values instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                    if (entry.getValue() instanceof Map) {
                        config.createSection(String.valueOf(entry.getKey()), (Map<?, ?>) entry.getValue());
                    } else {
                        config.set(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        // This fails when the parent folder is missing, unlike Bukkit, which creates missing
        // parent folders first.
        Files.write(file.toPath(), yaml().dump(plain(this)).getBytes(StandardCharsets.UTF_8));
    }

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    /** Sections, maps and lists turned into plain maps and lists that snakeyaml writes. */
    private static Object plain(Object value) {
        if (value instanceof ConfigurationSection) {
            return plain(((ConfigurationSection) value).getValues(false));
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }
}
