/*
 * Keeps Vault's Permission and Chat providers in static fields, which stay null until
 * setupPermissions and setupChat copy them from Bukkit's ServicesManager; by then a registration
 * must exist for each type.
 */
package ru.renbenor.lightstafflist.APIs;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;

/**
 * Vault services, taken from Bukkit's ServicesManager when the plugin starts.
 */
public class VaultAPI {

    public static Permission perms = null;
    public static Chat chat = null;

    public static void setupChat() { chat = Bukkit.getServicesManager().getRegistration(Chat.class).getProvider(); }

    public static void setupPermissions() { perms = Bukkit.getServicesManager().getRegistration(Permission.class).getProvider(); }

}
