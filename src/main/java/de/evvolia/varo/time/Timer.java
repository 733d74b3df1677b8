/*
 * Runs the game clock and each player's remaining play seconds from one repeating task. The
 * constructor starts a task that fires every 20 ticks (one second at normal tick rate). While
 * running, each tick adds a second, carries it into minutes, hours and days, recomputes PvP,
 * limits flight, counts down play time and sends kick warnings. While paused, a tick only updates
 * the action bar and allows flight.
 */
package de.evvolia.varo.time;

import de.evvolia.varo.Main;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Timer {

    /**
     * Remaining play seconds per player UUID, shared with PlayerJoinEvent, which adds the entries;
     * every online player needs an entry because the per-tick methods unbox the looked-up value.
     */
    HashMap<UUID, Integer> playTime = new HashMap<UUID, Integer>();

    private boolean running;

    public boolean pvp;

    /**
     * Seconds within the current minute; calc resets it once it reaches 60.
     */
    public long time;
    public int minutes;

    public int houres;
    public int days;



    /**
     * run() schedules the first tick 20 ticks later, so calc and updatePvp here settle the
     * passed-in values first; calc applies at most one carry per unit.
     */
    public Timer(boolean running, long time, long seconds ,int minutes, int houres, int days) {
        this.running = running;
        this.time = time;
        this.minutes = minutes;
        this.houres = houres;
        this.days = days;
        run();
        calc();
        updatePvp();

    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getHoures() {
        return houres;
    }

    public void setHoures(int houres) {
        this.houres = houres;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isPvp() {
        return pvp;
    }

    public void setPvp(boolean pvp) {
        this.pvp = pvp;
    }

    public HashMap<UUID, Integer> getPlayTime() {
        return playTime;
    }

    public void setPlayTime(HashMap<UUID, Integer> playTime) {
        this.playTime = playTime;
    }

    /**
     * Shows whole remaining minutes by integer division, e.g. 119 seconds shows 1.
     */
    public void sendActionBar() {

        for (Player p : Bukkit.getOnlinePlayers()) {
            UUID uuid = p.getUniqueId();
            int sec = playTime.get(uuid);

            int minutes = sec / 60;
            if(!isRunning()) {
                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GOLD.toString() + ChatColor.BOLD + Main.getInstance().getLanguageConfig().getCfg().getString("timer.actionbar.paused")));
            } else {
                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GOLD.toString() + ChatColor.BOLD + Main.getInstance().getLanguageConfig().getCfg().getString("timer.actionbar.running") + minutes));
            }


        }

    }

    /**
     * calc runs before updatePvp so PvP sees the carried minute. countDownPlayTime runs before
     * countDown so warnings check the decremented value: a player at 61 drops to 60 and gets the
     * one-minute warning in the same tick.
     */
    private void run() {

        new BukkitRunnable() {

            @Override
            public void run() {

                sendActionBar();

                if(!isRunning()) {

                    dontGetBannedBecouseFlying();

                } else {

                    setTime(getTime() + 1);

                    calc();

                    updatePvp();

                    dontGetBannedBecouseFlying();

                    countDownPlayTime();

                    countDown();


                }

            }

        }.runTaskTimer(Main.getInstance(), 20L, 20L);

    }

    /**
     * Checks run from smallest unit to largest, so one call can cascade: time 60, minutes 59,
     * hours 23 becomes 0, 0, 0 with days increased by one.
     */
    private void calc() {

        if (getTime() >= 60) {

            setTime(0);
            minutes += 1;

        }

        if(getMinutes() >= 60) {

            setMinutes(0);
            houres += 1;

        }

        if(getHoures() >= 24) {

            setHoures(0);
            days += 1;

        }

    }

    /**
     * Elapsed minutes, ignoring seconds, are compared with TimeToPvP. For example 1 day, 2 hours,
     * 5 minutes gives 5 + 60*(2+24) = 1565. The two tests are complementary, so exactly one sets
     * the flag.
     */
    public void updatePvp() {

        if(getMinutes() + 60 * (getHoures() + 24 * getDays()) >= Main.getInstance().getAllConfig().getCfg().getInt("TimeToPvP")) { setPvp(true); }

        if(getMinutes() + 60 * (getHoures() + 24 * getDays()) < Main.getInstance().getAllConfig().getCfg().getInt("TimeToPvP")) { setPvp(false); }

    }

    /**
     * While paused everyone may fly; while running, flight is removed only from survival players,
     * so other game modes keep it.
     */
    public void dontGetBannedBecouseFlying() {

        if(!isRunning()) {

            for (Player p : Bukkit.getOnlinePlayers()) {

                p.setAllowFlight(true);

            }

        }

        if(isRunning()) {

            for (Player p : Bukkit.getOnlinePlayers()) {

                if(p.getGameMode().equals(GameMode.SURVIVAL)) {

                    p.setAllowFlight(false);

                }

            }

        }

    }

    /**
     * At zero or below the player is kicked and the entry set to 0, then the decrement below
     * brings it to -1. Since PlayerJoinEvent uses putIfAbsent, rejoining does not refill it, so
     * the player is kicked again on the next running tick.
     */
    public void countDownPlayTime() {

        for (Player p : Bukkit.getOnlinePlayers()) {

            UUID uuid = p.getUniqueId();

            if(playTime.get(uuid) <= 0) {

                p.kickPlayer(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.message"));

                playTime.put(uuid, 0);

            }

            if(playTime.containsKey(uuid)) {

                playTime.put(p.getUniqueId(), playTime.get(uuid) - 1);

            }


        }

    }

    /**
     * Only exact matches warn, so values between thresholds, such as 45, send nothing.
     */
    public void countDown() {

        for (Player p : Bukkit.getOnlinePlayers()) {

            UUID uuid = p.getUniqueId();

            switch (playTime.get(uuid)) {

                case 60:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.1min"));
                    break;

                case 30:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.30sec"));
                    break;

                case 15:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.15sec"));
                    break;

                case 10:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.10sec"));
                    break;

                case 5:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.5sec"));
                    break;

                case 4:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.4sec"));
                    break;

                case 3:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.3sec"));
                    break;

                case 2:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.2sec"));
                    break;

                case 1:
                    p.sendMessage(ChatColor.RED + Main.getInstance().getLanguageConfig().getCfg().getString("timer.kick.1sec"));
                    break;

            }

        }

    }

}
