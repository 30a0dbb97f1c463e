/*
 * Serves the staff count to PlaceholderAPI under the identifier lightstafflist, with author and
 * version taken from the plugin's description; each request reads the current size of the staff
 * list rather than a stored count.
 */
package ru.renbenor.lightstafflist.APIs;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

import ru.renbenor.lightstafflist.Data.staffs;
import ru.renbenor.lightstafflist.Main;

/**
 * %lightstafflist_amount% gives the number of staff in the list; any other placeholder gives null.
 */
public class customPlaceholders extends PlaceholderExpansion {

    private final Main plugin;

    public customPlaceholders(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() { return "lightstafflist"; }

    @Override
    public String getAuthor() { return String.join(", ", plugin.getDescription().getAuthors()); }

    @Override
    public String getVersion() { return plugin.getDescription().getVersion(); }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        // params is the text after lightstafflist_, compared case-sensitively, so Amount also
        // falls through to null.
        if (params.equals("amount")) { return String.valueOf(staffs.getStaffs().size()); }
        return null;
    }

}
