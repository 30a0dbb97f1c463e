// Stand-in of Bukkit's Location: a spot in the one world of the stand-in server.
package org.bukkit;

public record Location(double x, double y, double z) {}
