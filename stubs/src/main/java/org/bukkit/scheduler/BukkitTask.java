// Stand-in of Bukkit's BukkitTask: a scheduled task; none of its members is called.
package org.bukkit.scheduler;

public interface BukkitTask {}
