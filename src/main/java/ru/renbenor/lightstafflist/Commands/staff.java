/*
 * Serves /staff, which either opens the staff menu for a player or prints the current staff list
 * to chat from message templates. When gui-settings.enable is on, gui-settings.use-main-command
 * decides the trigger: bare /staff opens the menu if it is true, and /staff gui does so if it is
 * false. The chat listing reads staffs.getStaffs, the list kept in sync by the staffs class and
 * the join/quit listener.
 */
package ru.renbenor.lightstafflist.Commands;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.renbenor.lightstafflist.Configs.customConfigsManager;
import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Gui.StaffGui;
import ru.renbenor.lightstafflist.Main;
import ru.renbenor.lightstafflist.Utils.parser;

public class staff implements CommandExecutor {

    private final Main plugin;

    public staff(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The instanceof check sends console senders on to the chat listing, since only a Player
        // can be handed to openGui.
        if (args.length == 0 && sender instanceof Player && Main.getInstance().getConfig().getBoolean("gui-settings.enable") && Main.getInstance().getConfig().getBoolean("gui-settings.use-main-command")) {

            StaffGui.openGui((Player) sender);

            return true;
        }
        // When use-main-command is on, "/staff gui" matches no branch here and reaches return
        // false.
        if (args.length == 1 && sender instanceof Player && args[0].equalsIgnoreCase("gui") && Main.getInstance().getConfig().getBoolean("gui-settings.enable") && !Main.getInstance().getConfig().getBoolean("gui-settings.use-main-command")) {

            StaffGui.openGui((Player) sender);

            return true;
        }

        if (args.length == 0) {

            // This is the shared list from staffs itself, not a copy, so its size is read live on
            // each use below.
            List<Player> admins = staffs.getStaffs();

            sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.chat.header")
                    .replace("%amount%", String.valueOf(admins.size()))));

            // With nobody listed, the header is followed only by the no-staff and amount lines,
            // and the footer is not sent.
            if (admins.size() == 0) {

                sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.chat.no-staff"))
                        .replace("%amount%", String.valueOf(admins.size())));

                sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.chat.amount"))
                        .replace("%amount%", String.valueOf(admins.size())));

            }

            if (admins.size() != 0) {

            for (Player admin : admins) {

                // Each line has PlaceholderAPI fill the template with that staff member's own
                // placeholders. For example, with three staff online the template prints three
                // times, each with that player's values and %amount% set to 3.
                sender.sendMessage(parser.hex(
                        PlaceholderAPI.setPlaceholders(admin, customConfigsManager.getMessagesConfig("command.chat.list"))
                                .replace("%amount%", String.valueOf(admins.size()))));

            }

            sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.chat.amount"))
                    .replace("%amount%", String.valueOf(admins.size())));

            sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("command.chat.footer"))
                    .replace("%amount%", String.valueOf(admins.size())));

            }

            return true;
        }

        // Any argument other than a handled gui call returns false, which makes Bukkit show the
        // command's usage message.
        return false;
    }

}
