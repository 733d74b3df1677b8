/*
 * Operator-only /timer command that bundles resume, pause, reset and a time setter for the shared
 * timer into one executor and dispatches on the first argument. Its messages are fixed German
 * strings in the code, not language-config keys. resume and pause mirror the start and pause
 * commands, reset mirrors the reset command, and time writes the four counters from separate
 * arguments.
 */
package de.evvolia.varo.commands;

import de.evvolia.varo.Main;
import de.evvolia.varo.time.Timer;

import java.util.Locale;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimerCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein");
            return false;
        }
        Player player = (Player) sender;

        if (player.isOp()) {
            // With no subcommand it prints the usage line and returns true, so Bukkit prints no
            // usage text of its own.
            if (args.length == 0) {
                player.sendMessage(ChatColor.GRAY + "Verwendung" + ChatColor.DARK_GRAY + ": " + ChatColor.BLUE + "/timer <resume|pause|time <Zeit>|reset>");
                return true;
            }

            // Lower-casing with Locale.ROOT makes the subcommand case-insensitive, so RESUME
            // matches resume, whatever the server's default locale is.
            switch (args[0].toLowerCase(Locale.ROOT)) {
                case "resume":
                    // The variable declared here is in scope for the whole switch but is
                    // initialized only in this case, so each later case assigns it again before
                    // use.
                    Timer timer = Main.getInstance().getTimer();
                    if (timer.isRunning()) {
                        sender.sendMessage(ChatColor.RED + "Der Timer läuft bereits!");
                        break;
                    }
                    timer.setRunning(true);
                    sender.sendMessage(ChatColor.GRAY + "Der Timer wurde gestartet");
                    break;
                case "pause":
                    timer = Main.getInstance().getTimer();
                    if (!timer.isRunning()) {
                        sender.sendMessage(ChatColor.RED + "Der Timer läuft nicht!");
                        break;
                    }
                    timer.setRunning(false);
                    sender.sendMessage(ChatColor.GRAY + "Der Timer wurde gestoppt");
                    break;
                case "time":
                    timer = Main.getInstance().getTimer();
                    // Exactly five arguments are needed: time followed by four numbers, which go
                    // to setTime, setMinutes, setHoures and setDays in that order.
                    if (args.length != 5) {
                        sender.sendMessage(ChatColor.GRAY + "Verwendung" + ChatColor.DARK_GRAY + ": "
                                + ChatColor.BLUE + "/timer time <Sekunden | Minuten | Stunden | Tage>");
                        return true;
                    }
                    // Each value is parsed in its own try block, so a bad one skips only its own
                    // setter. For example, /timer time 30 5 x 1 sets 30, 5 and 1, reports one
                    // error, and sends four messages in all.
                    try {
                        timer.setTime(Integer.parseInt(args[1]));
                        sender.sendMessage(ChatColor.GRAY + "Der Timer wurde auf " + ChatColor.GREEN + args[1] + ChatColor.GRAY + " gesetzt");
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "Du musst eine Zahl angeben!");
                    }
                    try {
                        timer.setMinutes(Integer.parseInt(args[2]));
                        sender.sendMessage(ChatColor.GRAY + "Der Timer wurde auf " + ChatColor.GREEN + args[2] + ChatColor.GRAY + " gesetzt");
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "Du musst eine Zahl angeben!");
                    }
                    try {
                        timer.setHoures(Integer.parseInt(args[3]));
                        sender.sendMessage(ChatColor.GRAY + "Der Timer wurde auf " + ChatColor.GREEN + args[3] + ChatColor.GRAY + " gesetzt");
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "Du musst eine Zahl angeben!");
                    }
                    try {
                        timer.setDays(Integer.parseInt(args[4]));
                        sender.sendMessage(ChatColor.GRAY + "Der Timer wurde auf " + ChatColor.GREEN + args[4] + ChatColor.GRAY + " gesetzt");
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.RED + "Du musst eine Zahl angeben!");
                    }

                    break;
                case "reset":
                    timer = Main.getInstance().getTimer();
                    // Stops the timer before zeroing the counters, the same steps the reset
                    // command takes.
                    timer.setRunning(false);
                    timer.setTime(0);
                    timer.setMinutes(0);
                    timer.setHoures(0);
                    timer.setDays(0);
                    sender.sendMessage(ChatColor.GRAY + "Der Timer wurde zurückgesetzt");
                    break;
                default:
                    // Any other first argument only prints the usage line.
                    sender.sendMessage(ChatColor.GRAY + "Verwendung" + ChatColor.DARK_GRAY + ": " + ChatColor.BLUE + "/timer <resume|pause|time <Zeit>|reset>");
                    break;
            }
        }
        return false;
    }
}
