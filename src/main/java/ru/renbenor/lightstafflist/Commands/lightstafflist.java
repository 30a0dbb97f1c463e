/*
 * Handles the plugin's admin command. With no arguments it prints a help block in Russian or
 * English, chosen by main-settings.lang. With "reload" it reloads the main config, calls
 * customConfigs.SaveCustomConfigs and replies with the configured reload message. Every path
 * returns true, so the server never prints the command's usage text.
 */
package ru.renbenor.lightstafflist.Commands;

import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.renbenor.lightstafflist.Configs.customConfigs;
import ru.renbenor.lightstafflist.Configs.customConfigsManager;
import ru.renbenor.lightstafflist.Main;
import ru.renbenor.lightstafflist.Utils.parser;

public class lightstafflist implements CommandExecutor {

    private final Main plugin;

    public lightstafflist(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A sender without lightstafflist.admin gets no reply at all, because the method returns
        // true before any message is sent.
        if (!sender.hasPermission("lightstafflist.admin")) return true;

        if (args.length == 0) {
            sender.sendMessage("");
            sender.sendMessage(parser.hex("&m   &c&l LIGHTSTAFFLIST HELP &f&m    "));
            // Objects.equals allows the lang key to be missing (null), in which case the English
            // branch runs. The match is exact, so "ru" in lower case also gives English.
            if (Objects.equals(Main.getInstance().getConfig().getString("main-settings.lang"), "RU")) {
                sender.sendMessage(parser.hex("&c&l » &fСписок администрации: &a/staff"));
                sender.sendMessage(parser.hex("&c&l » &fСписок администрации в меню: &a/staff gui"));
                sender.sendMessage(parser.hex("&c&l » &fПерезагрузить конфиг: &a/lightstafflist reload"));
                sender.sendMessage("");
            } else {
                sender.sendMessage("");
                sender.sendMessage(parser.hex("&c&l » &fStaffList: &a/staff"));
                sender.sendMessage(parser.hex("&c&l » &fStaffList in Menu: &a/staff gui"));
                sender.sendMessage(parser.hex("&c&l » &fReload config: &a/lightstafflist reload"));
                sender.sendMessage("");
            }
            return true;
        }

        // Lowercasing lets "RELOAD" or "Reload" match. Any other first argument falls through to
        // the final return true with no output.
        switch (args[0].toLowerCase()) {
            case "reload": {
                if (!sender.hasPermission("lightstafflist.admin")) { return true; }
                Main.getInstance().reloadConfig();
                customConfigs.SaveCustomConfigs();

                // The reply is looked up after both reload calls, so it is read through the
                // refreshed configuration.
                sender.sendMessage(parser.hex(customConfigsManager.getMessagesConfig("plugin.reload")));

                return true;
            }
        }
        return true;
    }

}
