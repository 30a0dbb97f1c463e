// Stand-in of Vault's Permission service, with the stand-in server's permissions plug-in behind it:
// each player's primary group, set by the console line "group NAME GROUP".
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {

    public final Map<String, String> groups = new HashMap<>();

    public String getPrimaryGroup(String world, Player player) { return groups.getOrDefault(player.getName(), "default"); }
}
