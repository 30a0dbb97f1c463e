// Stand-in of the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static BukkitScheduler getScheduler() { return server; }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

    /**
     * The owner is dropped here, unlike Bukkit, whose inventory keeps it as its holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }

    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public static ServicesManager getServicesManager() { return server.getServicesManager(); }

    public static String getName() { return "Stand-in"; }

    public static String getVersion() { return "1.0"; }

    public static boolean getOnlineMode() { return false; }
}
