// Stand-in of Bukkit's ClickType.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, RIGHT, DOUBLE_CLICK }
