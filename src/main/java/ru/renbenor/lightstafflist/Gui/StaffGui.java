/*
 * Builds a chest menu of player heads for online staff and handles clicks in it. openGui takes the
 * list from staffs, sizes the menu, and adds one head per staff member who has a configured group
 * and lacks the bypass permission. Each head is named with the head-name message rendered through
 * PlaceholderAPI for that player. onClickStaffGui recognises the menu by its rendered title and
 * finds the clicked player by rendering head-name for every online player and comparing it to the
 * head's display name, so both methods must keep using the same message keys.
 */
package ru.renbenor.lightstafflist.Gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import ru.renbenor.lightstafflist.Configs.customConfigsManager;
import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Main;
import ru.renbenor.lightstafflist.Utils.parser;

public class StaffGui implements Listener {

    public static void openGui(Player player) {
        List<Player> stafflist = staffs.getStaffs();

        // The configured size applies only when there are more than 54 staff; otherwise it is
        // replaced below.
        int size = Main.getInstance().getConfig().getInt("gui-settings.size", 54);
        if (stafflist.size() <= 54) {
            // Rounds up to whole rows of 9: 10 staff gives ((10-1)/9+1)*9 = 18, and an empty list
            // gives (-1/9+1)*9 = 9 because integer division truncates toward zero. The count
            // includes staff that the group and bypass checks later skip.
            size = ((stafflist.size() - 1) / 9 + 1) * 9;
        }

        String title = parser.hex(customConfigsManager.getMessagesConfig("command.gui.title"));
        Inventory menu = Bukkit.createInventory(new MenuHolder(title), size, title);

        // One item and one meta are reused for every head; the clone on add keeps each slot
        // independent of later edits.
        ItemStack item_player_head = new ItemStack(Material.PLAYER_HEAD,1);
        SkullMeta skull_player_head = (SkullMeta) item_player_head.getItemMeta();

        List<String> lore = new ArrayList<>();

        for (Player onlineStaff : stafflist) {
            if(staffs.hasGroupWithConfig(onlineStaff)) {
                skull_player_head.setOwner(onlineStaff.getName());

                skull_player_head.setDisplayName(
                        parser.hex(PlaceholderAPI.setPlaceholders(onlineStaff, customConfigsManager.getMessagesConfig("command.gui.head-name")))
                );

                // The shared lore list is cleared so lines from the previous staff member do not
                // carry over.
                lore.clear();
                for(String guilore : customConfigsManager.getMessagesConfigList("command.gui.lore")) {
                    lore.add(parser.hex(PlaceholderAPI.setPlaceholders(onlineStaff, guilore)));
                }
                skull_player_head.setLore(lore);

                // The meta must be written back before cloning, or the clone would carry the
                // previous head's data.
                item_player_head.setItemMeta(skull_player_head);

                if(!onlineStaff.hasPermission("lightstafflist.bypass")) {
                    menu.addItem(item_player_head.clone());
                }
            }
        }

        player.openInventory(menu);
    }

    @EventHandler
    public void onClickStaffGui(InventoryClickEvent event){
        // Menus are identified only by their title text, so any inventory whose title renders to
        // the same string is handled here too.
        if(event.getView().getTitle().equals(parser.hex(customConfigsManager.getMessagesConfig("command.gui.title")))) {
            // With teleport disabled every click is cancelled, so items cannot be taken out.
            if(!Main.getInstance().getConfig().getBoolean("gui-settings.teleport.enable")) {
                event.setCancelled(true);
                return;
            }
            // Clicks on empty slots and double clicks return without cancelling anything.
            if (event.getCurrentItem() == null) {
                return;
            }
            if (event.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            if (event.getClick() == ClickType.DOUBLE_CLICK) {
                return;
            }

            if (event.getCursor() != null) {
                event.setCancelled(true);
                // Cancels the click and closes the menu 5 ticks later through the scheduler, so
                // the close does not happen inside the click event.
                Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> event.getWhoClicked().closeInventory(), 5L);
            }

            // Heads hold no player reference, so the owner is found by rendering head-name for
            // each online player and matching the display name; every matching player is acted on.
            for(Player onlineStaff : Bukkit.getOnlinePlayers()) {
                if(event.getCurrentItem().getItemMeta().getDisplayName().equals(
                        parser.hex(PlaceholderAPI.setPlaceholders(onlineStaff, customConfigsManager.getMessagesConfig("command.gui.head-name")))
                )) {
                    if(event.isLeftClick() && event.getWhoClicked().hasPermission("lightstafflist.teleport")) {
                        // Skips clicks on the clicker's own head.
                        if(onlineStaff != event.getWhoClicked() && onlineStaff != null) {
                            event.getWhoClicked().teleport(onlineStaff.getLocation());

                            event.getWhoClicked().sendMessage(
                                    parser.hex(customConfigsManager.getMessagesConfig("command.gui.when-clicked.left-click.teleport.staff-message")));
                            // The target player is messaged only when player-message is configured
                            // as non-empty.
                            if (!Objects.equals(customConfigsManager.getMessagesConfig("command.gui.when-clicked.left-click.teleport.player-message"), "")) {
                                onlineStaff.sendMessage(
                                        parser.hex(customConfigsManager.getMessagesConfig("command.gui.when-clicked.left-click.teleport.player-message")));
                            }
                        }
                    }
                    // Right click is the reverse of left click: the staff member is pulled to the
                    // clicker.
                    if(event.isRightClick() && event.getWhoClicked().hasPermission("lightstafflist.teleport")) {
                        if (onlineStaff != event.getWhoClicked() && onlineStaff != null) {
                            onlineStaff.teleport(event.getWhoClicked().getLocation());

                            event.getWhoClicked().sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.gui.when-clicked.right-click.teleport.staff-message")));
                            if (!Objects.equals(customConfigsManager.getMessagesConfig("command.gui.when-clicked.right-click.teleport.player-message"), "")) {
                                onlineStaff.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.gui.when-clicked.right-click.teleport.player-message")));
                            }
                        }
                    }
                }
            }
        }
    }
}
