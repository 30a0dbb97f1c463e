/*
 * Takes over join and quit messages. The vanilla message is cleared for every player. For members
 * of a configured staff group, the staff list is then updated and the custom broadcast is sent,
 * unless the player holds lightstafflist.bypass.
 */
package ru.renbenor.lightstafflist.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Listeners.broadcasts;

public class BroadcastEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {

        // Clearing the message applies to all players, so non-staff players join with no message
        // at all.
        event.setJoinMessage(null);

        if (staffs.hasGroupWithConfig(event.getPlayer())) {

            if (!staffs.isStaffList(event.getPlayer())) { staffs.addStaff(event.getPlayer()); }

            if (!event.getPlayer().hasPermission("lightstafflist.bypass")) { broadcasts.joinBroadcast(event.getPlayer()); }

        }

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {

        event.setQuitMessage(null);

        if (staffs.hasGroupWithConfig(event.getPlayer())) {

            // Removing the player on quit keeps players who have left off the staff list between
            // the one-second checks.
            if (staffs.isStaffList(event.getPlayer())) { staffs.removeStaff(event.getPlayer()); }

            if (!event.getPlayer().hasPermission("lightstafflist.bypass")) { broadcasts.quitBroadcast(event.getPlayer()); }

        }

    }

}
