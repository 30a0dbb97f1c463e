/*
 * Prints the startup banner to the console, runs the console update check between the version and
 * author lines, and then starts bStats metrics.
 */
package ru.renbenor.lightstafflist.Utils;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;

import ru.renbenor.lightstafflist.Main;

public class Initiators {

    public static void StartPluginMessage() {
        Bukkit.getServer().getConsoleSender().sendMessage(org.bukkit.ChatColor.RED.toString());
        Bukkit.getServer().getConsoleSender().sendMessage(org.bukkit.ChatColor.RED + " » " + org.bukkit.ChatColor.WHITE + "LightStaffList enabled");
        Bukkit.getServer().getConsoleSender().sendMessage(org.bukkit.ChatColor.RED + " » " + org.bukkit.ChatColor.WHITE + "Version " + Main.getInstance().getDescription().getVersion());
        // The update check runs here on the calling thread, so its output and any network delay
        // fall inside the banner.
        Updater.startUpdater_Console();
        Bukkit.getServer().getConsoleSender().sendMessage(org.bukkit.ChatColor.RED + " » " + org.bukkit.ChatColor.WHITE + "Author: " + "jdoe");
        Bukkit.getServer().getConsoleSender().sendMessage(org.bukkit.ChatColor.RED.toString());

        // bStats plugin id (placeholder)
        new Metrics(Main.getInstance(), 0);
    }
}
