/*
 * On join, calls Updater.startUpdater_Player for operators or holders of lightstafflist.admin.
 * LOWEST priority makes this handler run before other handlers of the same event.
 */
package ru.renbenor.lightstafflist.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.renbenor.lightstafflist.Utils.Updater;

public class UpdateJoinListener implements Listener {
    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoinPlayer(PlayerJoinEvent event) {

        if (event.getPlayer().isOp() || event.getPlayer().hasPermission("lightstafflist.admin")) {

            Updater.startUpdater_Player(event.getPlayer());

        }
    }
}
