/*
 * Plugin entry point. onEnable sets the static instance first, because the other classes reach the
 * config and scheduler through Main.getInstance. It then writes the default configs, hooks Vault,
 * registers placeholders, starts the staff check, binds both commands and registers the listeners.
 */
package ru.renbenor.lightstafflist;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.renbenor.lightstafflist.APIs.VaultAPI;
import ru.renbenor.lightstafflist.APIs.customPlaceholders;
import ru.renbenor.lightstafflist.Commands.lightstafflist;
import ru.renbenor.lightstafflist.Commands.staff;
import ru.renbenor.lightstafflist.Configs.customConfigs;
import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Events.BroadcastEvent;
import ru.renbenor.lightstafflist.Events.UpdateJoinListener;
import ru.renbenor.lightstafflist.Gui.StaffGui;
import ru.renbenor.lightstafflist.Utils.Initiators;

public final class Main extends JavaPlugin {

    public static Main instance;

    public static Main getInstance() {
        return instance;
    }

    public void onEnable() {
        // This must come first, since every later step that reads the config through
        // Main.getInstance would otherwise get null.
        instance = this;

        saveDefaultConfig();
        customConfigs.SaveCustomConfigs();

        VaultAPI.setupChat();
        VaultAPI.setupPermissions();

        new customPlaceholders(this).register();
        // This runs after setupPermissions because the repeating check calls VaultAPI.perms for
        // every online player.
        staffs.checkStaffs();

        // Both commands must be declared in plugin.yml, otherwise getPluginCommand returns null
        // here.
        Bukkit.getServer().getPluginCommand("staff").setExecutor(new staff(this));
        Bukkit.getServer().getPluginCommand("lightstafflist").setExecutor(new lightstafflist(this));

        Bukkit.getServer().getPluginManager().registerEvents(new BroadcastEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new StaffGui(), this);

        Bukkit.getServer().getPluginManager().registerEvents(new UpdateJoinListener(), this);

        Initiators.StartPluginMessage();

    }

    public void onDisable() {
        // The § characters are Minecraft colour codes, sent unparsed to the console.
        getServer().getConsoleSender().sendMessage("§c » §fLightStaffList disabled");
    }

}
