// Stand-in of Bukkit's InventoryClickEvent: a click on a slot of the open inventory, with an empty cursor.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public InventoryView getView() { return view; }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }

    public ItemStack getCursor() { return new ItemStack(Material.AIR, 1); }

    public ClickType getClick() { return click; }

    public boolean isLeftClick() { return click != ClickType.RIGHT; }

    public boolean isRightClick() { return click == ClickType.RIGHT; }

    // Items never move in the stand-in, so there is nothing to cancel.
    public void setCancelled(boolean cancel) {}
}
