// Stand-in of Bukkit's YamlConfigurationOptions: copyDefaults(true) sets each default not yet set.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    private final YamlConfiguration config;

    YamlConfigurationOptions(YamlConfiguration config) { this.config = config; }

    public YamlConfigurationOptions header(String header) {
        config.header = header;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        if (value) config.defaults.forEach(config.root::putIfAbsent);
        return this;
    }
}
