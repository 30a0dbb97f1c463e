// Stand-in of PlaceholderAPI's PlaceholderExpansion.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String onPlaceholderRequest(Player player, String params) { return null; }

    /**
     * Always true here; PlaceholderAPI's register can return false.
     */
    public boolean register() {
        PlaceholderAPI.EXPANSIONS.put(getIdentifier().toLowerCase(), this);
        return true;
    }
}
