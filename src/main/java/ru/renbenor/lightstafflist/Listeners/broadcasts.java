/*
 * Sends join and quit announcements, each in two independent parts controlled by
 * customConfigsManager flags: a server-wide broadcast and a separate message to every online
 * player who has a configured staff group. Both texts are rendered through PlaceholderAPI for the
 * joining or leaving player, not for the recipient.
 */
package ru.renbenor.lightstafflist.Listeners;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

import ru.renbenor.lightstafflist.Configs.customConfigsManager;
import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Utils.parser;

public class broadcasts {

    public static void joinBroadcast(Player player) {

        // The public broadcast is skipped for players in spectator mode or with invisibility, so
        // hidden arrivals are not announced; the staff message below ignores both checks.
        if(customConfigsManager.isBroadcastJoinPlayers() && !player.getGameMode().equals(GameMode.SPECTATOR) && !player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            Bukkit.broadcastMessage(parser.hex(PlaceholderAPI.setPlaceholders(player,customConfigsManager.getMessagesConfig("command.chat.broadcast.join.for-players"))));
        }

        if(customConfigsManager.isBroadcastJoinAdmins()) {
            for(Player onlineStaff : Bukkit.getOnlinePlayers()) {
                if(staffs.hasGroupWithConfig(onlineStaff)) {
                    onlineStaff.sendMessage(parser.hex(PlaceholderAPI.setPlaceholders(player,customConfigsManager.getMessagesConfig("command.chat.broadcast.join.for-admins"))));
                }
            }
        }
    }

    /**
     * Mirrors joinBroadcast with the quit flags and message keys.
     */
    public static void quitBroadcast(Player player) {

        if(customConfigsManager.isBroadcastQuitPlayers() && !player.getGameMode().equals(GameMode.SPECTATOR) && !player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            Bukkit.broadcastMessage(parser.hex(PlaceholderAPI.setPlaceholders(player,customConfigsManager.getMessagesConfig("command.chat.broadcast.quit.for-players"))));
        }

        if(customConfigsManager.isBroadcastQuitAdmins()) {
            for(Player onlineStaff : Bukkit.getOnlinePlayers()) {
                if(staffs.hasGroupWithConfig(onlineStaff)) {
                    onlineStaff.sendMessage(parser.hex(PlaceholderAPI.setPlaceholders(player,customConfigsManager.getMessagesConfig("command.chat.broadcast.quit.for-admins"))));
                }
            }
        }
    }
}
