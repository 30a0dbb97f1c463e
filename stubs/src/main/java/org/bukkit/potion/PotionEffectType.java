// Stand-in of Bukkit's PotionEffectType: the effect the plug-in looks for.
package org.bukkit.potion;

public enum PotionEffectType { INVISIBILITY }
