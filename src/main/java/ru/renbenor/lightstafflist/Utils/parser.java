/*
 * Colour-code translation for message text, plus the server's console sender shared as _logger.
 */
package ru.renbenor.lightstafflist.Utils;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class parser {

    public static final ConsoleCommandSender _logger = Bukkit.getServer().getConsoleSender();

    private static final Pattern HEX = Pattern.compile("&#([0-9A-Fa-f]{6})");

    /**
     * Turns &#RRGGBB into §x§R§R§G§G§B§B and & colour codes into § codes.
     */
    public static String hex(String message) {
        // Hex codes are expanded before & codes: &#ff0000Hi becomes §x§f§f§0§0§0§0Hi, each hex
        // digit prefixed with §, and a plain &c then becomes §c.
        return ChatColor.translateAlternateColorCodes('&', HEX.matcher(message).replaceAll(match -> "§x" + match.group(1).replaceAll(".", "§$0")));
    }

}
