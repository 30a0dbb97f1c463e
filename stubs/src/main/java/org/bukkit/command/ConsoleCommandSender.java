// Stand-in of Bukkit's console: prints on the running stand-in server and holds every permission but those off by default.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

    public void sendMessage(String message) { Bukkit.getServer().print(message); }

    public boolean hasPermission(String name) { return !"false".equals(Bukkit.getServer().permissionDefault(name)); }
}
