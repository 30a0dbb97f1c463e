// Stand-in of Bukkit's Command: a command of a plug-in with its usage text.
package org.bukkit.command;

public class Command {

    protected final String usage;

    public Command(String usage) { this.usage = usage; }
}
