/*
 * Operator-only command that recenters the current world's border on the configured SpwanPointX
 * and SpwanPointZ. For the subcommand start, mid or end, it also resizes the border to the
 * matching config value (BroderStart, BorderMid, BorderEnd). After resizing it reports the new
 * size between the language strings command.border.1 and command.border.2. Console senders get the
 * noPlayer message and non-operators get noPermission.
 */
package de.evvolia.varo.commands;

import de.evvolia.varo.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BorderCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("noPlayer"));
            return false;
        }
        Player player = (Player) sender;

        // The border is taken from the sender's own world, so the command affects only the world
        // the operator is standing in.
        World world = player.getWorld();
        
        if(player.isOp()) {
            // Recentering comes before the argument check, so a bare /border or an unknown
            // subcommand still moves the center but leaves the size unchanged.
            world.getWorldBorder().setCenter(Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointX"), Main.getInstance().getAllConfig().getCfg().getInt("SpwanPointZ"));

            if (args.length == 0) {
                return false;
            }

            switch (args[0]) {
                case "start":
                    world.getWorldBorder().setSize(Main.getInstance().getAllConfig().getCfg().getInt("BroderStart"));
                    // getSize is read back after setSize and is a double, so with BroderStart set
                    // to 2000 the message shows 2000.0.
                    sender.sendMessage(ChatColor.GRAY + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.1") + world.getWorldBorder().getSize() + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.2"));
                    break;

                case "mid":
                    world.getWorldBorder().setSize(Main.getInstance().getAllConfig().getCfg().getInt("BorderMid"));
                    sender.sendMessage(ChatColor.GRAY + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.1") + world.getWorldBorder().getSize() + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.2"));
                    break;

                case "end":
                    world.getWorldBorder().setSize(Main.getInstance().getAllConfig().getCfg().getInt("BorderEnd"));
                    sender.sendMessage(ChatColor.GRAY + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.1") + world.getWorldBorder().getSize() + Main.getInstance().getLanguageConfig().getCfg().getString("command.border.2"));
                    break;
            }
        } else {
            player.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("noPermission"));
        }

        return false;
    }
}
