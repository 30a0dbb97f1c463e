// Stand-in of Bukkit's HumanEntity: a player's state on the stand-in server; what it receives is printed as [NAME] text.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Unlike Bukkit's HumanEntity, which is an interface, this class keeps its state in public fields
 * and prints each message to the server instead of sending it to the player.
 */
public class HumanEntity implements CommandSender {

    public final Set<String> permissions = new HashSet<>();
    public final Set<PotionEffectType> effects = new HashSet<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean op;
    public InventoryView view;
    private final String name;
    private Location location;

    public HumanEntity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }

    public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }

    public boolean hasPermission(String name) {
        return permissions.contains(name) || op && !"false".equals(Bukkit.getServer().permissionDefault(name));
    }

    public boolean isOp() { return op; }

    public GameMode getGameMode() { return gameMode; }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }

    public Location getLocation() { return location; }

    /**
     * Always succeeds and, unlike Bukkit, announces the move.
     */
    public boolean teleport(Location location) {
        this.location = location;
        sendMessage("is now at " + location);
        return true;
    }

    public InventoryView openInventory(Inventory inventory) {
        sendMessage("opens " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) sendMessage(slot + ": " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }
        return view = new InventoryView(this, inventory);
    }

    public void closeInventory() {
        if (view != null) sendMessage("closes " + view.getTitle());
        view = null;
    }
}
