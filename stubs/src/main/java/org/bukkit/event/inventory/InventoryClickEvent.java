// Stand-in of Bukkit's InventoryClickEvent: a click on a slot of the open inventory, with an empty cursor;
// unless cancelled, the server lets the player take the item.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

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

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
