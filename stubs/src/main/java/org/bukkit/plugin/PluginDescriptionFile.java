// Stand-in of Bukkit's PluginDescriptionFile: what plugin.yml states.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> yml;

    public PluginDescriptionFile(InputStream stream) { this.yml = new Yaml().load(stream); }

    public String getName() { return String.valueOf(yml.get("name")); }

    public String getMain() { return String.valueOf(yml.get("main")); }

    public String getVersion() { return String.valueOf(yml.get("version")); }

    /**
     * Unlike Bukkit, ignores the authors key; without author the list is ["null"].
     */
    public List<String> getAuthors() { return List.of(String.valueOf(yml.get("author"))); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yml.get("commands"); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getPermissions() { return (Map<String, Map<String, Object>>) yml.get("permissions"); }
}
