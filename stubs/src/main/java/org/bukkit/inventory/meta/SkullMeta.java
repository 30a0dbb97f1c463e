// Stand-in of Bukkit's SkullMeta: the meta of a head, with its owner's name.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
