/*
 * Keeps the shared list of online staff. A player counts as staff when their Vault primary group
 * appears in staff-settings.groups. The list is filled and emptied by the join/quit listener and
 * by a repeating task, started from onEnable, that re-syncs every online player about once a
 * second. Players holding lightstafflist.bypass are never added.
 */
package ru.renbenor.lightstafflist.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

import ru.renbenor.lightstafflist.APIs.VaultAPI;
import ru.renbenor.lightstafflist.Configs.customConfigsManager;
import ru.renbenor.lightstafflist.Main;

public class staffs {

    /**
     * In the shown code this list is only changed by the scheduler task and event handlers, which
     * both run on the server thread.
     */
    protected static List<Player> staffs = new ArrayList<>();
    public static final ConcurrentHashMap<UUID, String> StaffOnlineTime = new ConcurrentHashMap<>();

    public static Boolean isStaffList(Player player) { return staffs.contains(player); }
    public static List<Player> getStaffs() { return staffs; }

    public static void addStaff(Player player) {
        // The contains check keeps each player in the list at most once.
        if (!player.hasPermission("lightstafflist.bypass") && !isStaffList(player)) { staffs.add(player); }
    }

    public static void removeStaff(Player player) {
        if (isStaffList(player)) { staffs.remove(player); }
    }

    public static void checkStaffs() {

        // A delay and period of 20 ticks make the first pass run after about one second, then
        // about every second at the normal 20 ticks per second.
        Bukkit.getScheduler().runTaskTimer(Main.getInstance(), () -> {

            for (Player player : Bukkit.getOnlinePlayers()) {

                if (isStaffList(player) && !hasGroupWithConfig(player)) { removeStaff(player); }

                if (hasGroupWithConfig(player)) {

                    // A staff member in spectator mode or invisible is added here and then removed
                    // just below in the same pass, so they stay off the list until neither
                    // condition holds.
                    if (!isStaffList(player)) { addStaff(player); }

                    // Staff in spectator mode or invisible are hidden from the list
                    if (player.getGameMode().equals(GameMode.SPECTATOR) || player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {

                        if (isStaffList(player)) { removeStaff(player); }

                    }

                }

            }

        }, 20, 20);

    }

    public static boolean hasGroupWithConfig(Player player) {

        boolean available = false;

        for (String group : customConfigsManager.getConfigGroups()) {

            // Only the primary group counts, and null is passed as the world. The loop has no
            // early exit, so the result is true if any configured group matches. An empty group
            // list always gives false.
            if (Objects.equals(VaultAPI.perms.getPrimaryGroup(null, player), group)) { available = true; }

        }

        return available;
    }

}
