/*
 * Marker inventory holder that only carries a title string; getInventory returns null, so it tags
 * a menu rather than owning it.
 */
package ru.renbenor.lightstafflist.Gui;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class MenuHolder implements InventoryHolder {
    private final String title;

    public MenuHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Inventory getInventory() {
        return null;
    }
}
