// Stand-in of Bukkit's FileConfiguration: YAML through SnakeYAML, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    Map<String, Object> root = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();
    String header;

    /**
     * Values given to addDefault are never consulted here, unlike Bukkit, where get falls back to
     * them for a path with no value.
     */
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public boolean isSet(String path) { return get(path) != null; }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }

    public int getInt(String path, int def) { return get(path) instanceof Number value ? value.intValue() : def; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) values.forEach(value -> list.add(String.valueOf(value)));
        return list;
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String comment = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
        Files.writeString(file.toPath(), comment + new Yaml(options).dump(root));
    }
}
