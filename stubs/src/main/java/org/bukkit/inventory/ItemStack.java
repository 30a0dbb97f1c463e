// Stand-in of Bukkit's ItemStack: the meta is copied in and out, and clone() copies the stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {

    private final Material type;
    private ItemMeta meta = new SkullMeta();

    public ItemStack(Material type, int amount) { this.type = type; }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() { return meta.clone(); }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, 1);
        copy.meta = meta.clone();
        return copy;
    }
}
