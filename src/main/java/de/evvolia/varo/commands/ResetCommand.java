/*
 * Operator-only command that stops the shared timer, sets its time, minutes, hours and days
 * counters to zero, and confirms with the command.reset message.
 */
package de.evvolia.varo.commands;

import de.evvolia.varo.Main;
import de.evvolia.varo.time.Timer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ResetCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("noPlayer"));
            return false;
        }
        Player player = (Player) sender;

        Timer timer = Main.getInstance().getTimer();

        // Unlike start and pause, there is no state check here: reset works whether or not the
        // timer is running.
        if (player.isOp()) {
            // Stopping comes first, so the counters are zeroed on a timer that is no longer
            // flagged as running.
            timer.setRunning(false);
            timer.setTime(0);
            timer.setMinutes(0);
            timer.setHoures(0);
            timer.setDays(0);
            sender.sendMessage(ChatColor.GRAY + Main.getInstance().getLanguageConfig().getCfg().getString("command.reset"));
        } else {
            player.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("noPermission"));
        }
        return false;
    }
}
