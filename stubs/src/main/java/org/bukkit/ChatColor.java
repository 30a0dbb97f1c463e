// Stand-in of Bukkit's ChatColor: the colours the plug-in names, and & codes turned into § codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(m -> "§" + m.group(1).toLowerCase());
    }
}
