// Stand-in of Bukkit's Material: the items the plug-in makes.
package org.bukkit;

public enum Material { AIR, PLAYER_HEAD }
