/*
 * Static accessors over the plugin's configuration. The four broadcast flags and the staff group
 * list come from the main config through Main.getInstance. Message text comes from the file that
 * customConfigs.getFile returns for customConfigs.lang. Nothing is cached, so every call reads the
 * current values, including after a reload.
 */
package ru.renbenor.lightstafflist.Configs;

import java.util.List;

import ru.renbenor.lightstafflist.Main;

public class customConfigsManager {

    /**
     * Bukkit's getBoolean returns false when the path is absent, so a missing flag turns that
     * broadcast off.
     */
    public static Boolean isBroadcastJoinPlayers() { return Main.getInstance().getConfig().getBoolean("staff-settings.join.broadcast.for-players"); }

    public static Boolean isBroadcastJoinAdmins() { return Main.getInstance().getConfig().getBoolean("staff-settings.join.broadcast.for-admins"); }

    public static Boolean isBroadcastQuitPlayers() { return Main.getInstance().getConfig().getBoolean("staff-settings.quit.broadcast.for-players"); }

    public static Boolean isBroadcastQuitAdmins() { return Main.getInstance().getConfig().getBoolean("staff-settings.quit.broadcast.for-admins"); }

    public static List<String> getConfigGroups() { return Main.getInstance().getConfig().getStringList("staff-settings.groups"); }

    /**
     * Returns null when the key is absent from the selected language file, and callers pass the
     * result straight to parser.hex.
     */
    public static String getMessagesConfig(String category) {

        return customConfigs.getFile(customConfigs.lang).getString(category);
    }

    public static List<String> getMessagesConfigList(String category) {

        return customConfigs.getFile(customConfigs.lang).getStringList(category);
    }

}
