/*
 * Checks a remote endpoint for the plugin's latest version and reports a mismatch to the console
 * or to a player. Each start method reads its own config flag, creates a fresh Updater, calls
 * checkForUpdates, and prints the fetched version and resource page if it differs from the running
 * one. Any exception from the check, including network errors, is caught and logged as a warning.
 */
package ru.renbenor.lightstafflist.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.renbenor.lightstafflist.Main;

public class Updater {

    /**
     * Stays null if the URL fails to parse; checkForUpdates then throws and the caller logs a
     * warning.
     */
    private URL checkURL;
    /**
     * Starts as the running version and is replaced by the first line read from the endpoint.
     */
    private String newVersion = "";
    private final Main plugin;
    // SpigotMC resource id (placeholder)
    private static int project = 0;

    /**
     * Also writes projectID into the shared static project, which getResourceURL reads.
     */
    private Updater(Main plugin, int projectID) {
        this.plugin = plugin;
        this.newVersion = plugin.getDescription().getVersion();
        project = projectID;
        // The base URL can be overridden with the lightstafflist.update-url system property; the
        // project id is appended to it.
        try {
            //set the URL to check for updates from
            this.checkURL = new URL(System.getProperty("lightstafflist.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + projectID);
        } catch (MalformedURLException ignored) {}
    }

    private int getProjectID() {
        return project;
    }

    private Main getPlugin() {
        return plugin;
    }

    private String getLatestVersion() {
        return newVersion;
    }

    private String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + project;
    }

    /**
     * Only the first response line is read, and any string difference from the running version
     * counts as an update, whether the fetched version is older or newer.
     */
    private boolean checkForUpdates() throws Exception {
        URLConnection con = this.checkURL.openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
            this.newVersion = reader.readLine();
        }
        return !this.plugin.getDescription().getVersion().equals(newVersion);
    }

    /**
     * Runs only when update-notification.console is true; the request is made on the calling
     * thread.
     */
    public static void startUpdater_Console() {
        if(Main.getInstance().getConfig().getBoolean("update-notification.console")) {
            Updater updater = new Updater(Main.getInstance(), project);
            try {
                if (updater.checkForUpdates()) {
                    parser._logger.sendMessage("§c ! New update found: " + updater.getLatestVersion());
                    parser._logger.sendMessage("§c ! Recommended for installation: " + updater.getResourceURL());
                }
            } catch (Exception e) {
                Bukkit.getLogger().warning("Couldn't check for updates! Stacktrace:");
                e.printStackTrace();
            }
        }
    }

    /**
     * Same check as the console version, gated by update-notification.player.
     */
    public static void startUpdater_Player(Player player) {
        if (Main.getInstance().getConfig().getBoolean("update-notification.player")) {
            Updater updater = new Updater(Main.getInstance(), project);
            try {
                if (updater.checkForUpdates()) {
                    // main-settings.lang set to RU selects the Russian text; any other value, or a
                    // missing key, gives English.
                    if (Objects.equals(Main.getInstance().getConfig().getString("main-settings.lang"), "RU")) {
                        player.sendMessage("");
                        player.sendMessage(parser.hex("&f === &c&lLIGHTSTAFFLIST NOTIFY &f==="));
                        player.sendMessage(parser.hex("&c&l » &fНайдено новое обновление: &a" + updater.getLatestVersion()));
                        player.sendMessage(parser.hex("&c&l » &fВаша версия: &c" + Main.getInstance().getDescription().getVersion()));
                        player.sendMessage("");
                        player.sendMessage(parser.hex("&c&l » &fРекомендуется для установки: &e" + updater.getResourceURL()));
                        player.sendMessage("");
                    } else {
                        player.sendMessage("");
                        player.sendMessage(parser.hex("&f === &c&lLIGHTSTAFFLIST NOTIFY &f==="));
                        player.sendMessage(parser.hex("&c&l » &fNew update found: &a" + updater.getLatestVersion()));
                        player.sendMessage(parser.hex("&c&l » &fYour version: &c" + Main.getInstance().getDescription().getVersion()));
                        player.sendMessage("");
                        player.sendMessage(parser.hex("&c&l » &fRecommended for installation: &e" + updater.getResourceURL()));
                        player.sendMessage("");
                    }
                }
            } catch (Exception e) {
                Bukkit.getLogger().warning("Couldn't check for updates! Stacktrace:");
                e.printStackTrace();
            }
        }
    }
}
