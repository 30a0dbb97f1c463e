// Stand-in of Bukkit's Inventory: titled slots of items.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    /**
     * Never merges stacks, and drops items that find no empty slot, unlike Bukkit.
     */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = stack;
                    break;
                }
            }
        }
    }

    public ItemStack getItem(int slot) { return items[slot]; }

    public int getSize() { return items.length; }

    public String getTitle() { return title; }
}
