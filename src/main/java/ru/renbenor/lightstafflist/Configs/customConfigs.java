package ru.renbenor.lightstafflist.Configs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.renbenor.lightstafflist.Main;

/**
 * The message files of both languages, saved into the data folder when absent and loaded again on
 * each call, so /lightstafflist reload takes edits and a changed lang.
 */
public class customConfigs {

    public static String lang = "EN";
    private static final Map<String, FileConfiguration> files = new HashMap<>();

    public static void SaveCustomConfigs() {
        // Only the exact value "RU" selects Russian; any other or missing value gives English.
        lang = Objects.equals(Main.getInstance().getConfig().getString("main-settings.lang"), "RU") ? "RU" : "EN";

        for (String language : new String[]{"EN", "RU"}) {
            File file = new File(Main.getInstance().getDataFolder(), "messages_" + language + ".yml");
            if (!file.exists()) { Main.getInstance().saveResource(file.getName(), false); }
            files.put(language, YamlConfiguration.loadConfiguration(file));
        }
    }

    public static FileConfiguration getFile(String lang) { return files.get(lang); }

}
