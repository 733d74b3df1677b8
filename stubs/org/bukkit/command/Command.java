// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
