/*
 * Tests the Varo plugin end to end. Each test writes a Config.yml into a fresh temporary server
 * folder, builds a Console on it, and compares what is printed for a run of typed lines with the
 * expected text. The checks cover command permissions, timer start, pause and reset, border sizes
 * from the config, the teleport on join, the play-time countdown and kick, bans on death, and the
 * freezing of movement, blocks and PvP. Output counts only if it goes through System.out while
 * type is running.
 */
package de.evvolia.varo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

/** Drives the plugin through the console of the server stand-in, as a person types its lines. */
class VaroTest {

    /**
     * Alice gets this usage line for a bare /timer and for an unknown subcommand.
     */
    private static final String TIMER_USAGE = "[Alice] Verwendung: /timer <resume|pause|time <Zeit>|reset>";

    /**
     * JUnit gives each test a new empty folder, so no Config.yml or Language.yml carries over from
     * one test to the next.
     */
    @TempDir
    File server;

    private Console console;

    /** Loads the plugin, Config.yml holding the given lines first. */
    private void start(String... config) throws Exception {
        File dataFolder = new File(server, "plugins/Varo");
        dataFolder.mkdirs();
        // The config is written before the Console is built, so the plugin finds it on load. With
        // no arguments the file is empty, the YAML loader returns a null root, and only the
        // defaults apply.
        Files.write(new File(dataFolder, "Config.yml").toPath(), List.of(config));
        console = new Console(server);
    }

    /** What the server prints for the typed lines. */
    private String type(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        // Autoflush and UTF-8 keep every printed line, umlauts included, as in "zurückgesetzt".
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                console.handle(line);
            }
        } finally {
            // Restored in finally, so a command that throws does not leave later output captured.
            System.setOut(standardOut);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static String lines(String... lines) {
        // Each expected line ends with the platform's line separator, as println writes it, so the
        // comparisons hold on any OS.
        return Arrays.stream(lines).map(line -> line + System.lineSeparator()).collect(Collectors.joining());
    }

    @Test
    void loadRegistersTheCommandsAndWritesTheDefaults() throws Exception {
        // No start() here: with no Config.yml present, the plugin must create the file itself from
        // its defaults.
        console = new Console(server);
        for (String command : List.of("timer", "border", "start", "pause", "reset")) {
            // Only the start of the reply is compared, so the punctuation after it may differ
            // between commands.
            assertTrue(type("console /" + command).startsWith("[console] Du musst ein Spieler sein"), command);
        }
        assertEquals(lines("Unknown command"), type("console /test"));
        File dataFolder = new File(server, "plugins/Varo");
        // The keys appear in the order AllConfig adds them, each at top level.
        assertEquals(lines("SpwanPointX: 0", "SpwanPointZ: 0", "BroderStart: 2000", "BorderMid: 1000", "BorderEnd: 100", "PlayTime: 900", "TimeToPvP: 10"),
                Files.readString(new File(dataFolder, "Config.yml").toPath()));
        // The dotted path pause.alreadyNotRunning is saved as a pause section holding the key,
        // with two spaces of indent per level.
        assertTrue(Files.readString(new File(dataFolder, "Language.yml").toPath()).contains("  pause:\n    alreadyNotRunning: Das Spiel laeuft bereits nicht!\n"));
    }

    @Test
    void startPauseAndResetMoveTheTimer() throws Exception {
        start();
        // Only Alice joins as op, so every admin command from Bob is refused.
        type("join Alice op", "join Bob");
        assertEquals(lines("[Alice] Das Spiel wurde gestartet", "[Alice] Das Spiel laeuft bereits!", "[Bob] Du hast keine Berechtigung dafuer", "[console] Du musst ein Spieler sein!"),
                type("Alice /start", "Alice /start", "Bob /start", "console /start"));
        assertEquals(lines("[Alice] Das Spiel wurde gestoppt", "[Alice] Das Spiel laeuft bereits nicht!", "[Bob] Du hast keine Berechtigung dafuer", "[console] Du musst ein Spieler sein!"),
                type("Alice /pause", "Alice /pause", "Bob /pause", "console /pause"));
        // Sets 5 seconds, 5 minutes, 5 hours and 5 days, so the game is no longer fresh and Carl's
        // join below prints no teleport.
        type("Alice /timer time 5 5 5 5");
        assertEquals(lines("[Bob] Du hast keine Berechtigung dafuer", "[console] Du musst ein Spieler sein!", ">> Carl"), type("Bob /reset", "console /reset", "join Carl"));
        // After reset the timer is at zero, so Dora is teleported to the spawn: X and Z are 0 from
        // the config, and Y is 65, one above the highest block at 64.
        assertEquals(lines("[Alice] Das Spiel wurde zurückgesetzt", "[Dora teleported] 0.0 65.0 0.0", ">> Dora"), type("Alice /reset", "join Dora"));
    }

    @Test
    void borderTakesItsSizesAndCentreFromConfig() throws Exception {
        // The start and end sizes are not given, so their defaults 2000 and 100 apply, while mid
        // is 500. The centre comes from the spawn point.
        start("SpwanPointX: 100", "SpwanPointZ: -50", "BorderMid: 500");
        type("join Alice op", "join Bob");
        // Each border line is printed before Alice's confirmation, which puts no space between the
        // size and "gesetzt".
        assertEquals(lines("[border] center 100.0,-50.0 size 2000.0", "[Alice] Die Border wurde auf 2000.0gesetzt",
                "[border] center 100.0,-50.0 size 500.0", "[Alice] Die Border wurde auf 500.0gesetzt",
                "[border] center 100.0,-50.0 size 100.0", "[Alice] Die Border wurde auf 100.0gesetzt"),
                type("Alice /border start", "Alice /border mid", "Alice /border end"));
        assertEquals(lines("[Bob] Du hast keine Berechtigung dafuer", "[console] Du musst ein Spieler sein!"), type("Bob /border start", "console /border start"));
    }

    @Test
    void timerCommandMovesAndSetsTheTimer() throws Exception {
        start();
        type("join Alice op");
        // A time subcommand with only two of its four numbers gets its own usage line.
        assertEquals(lines(TIMER_USAGE, TIMER_USAGE, "[Alice] Verwendung: /timer time <Sekunden | Minuten | Stunden | Tage>"),
                type("Alice /timer", "Alice /timer stop", "Alice /timer time 1 2"));
        assertEquals(lines("[Alice] Der Timer wurde gestartet", "[Alice] Der Timer läuft bereits!", "[Alice] Der Timer wurde gestoppt", "[Alice] Der Timer läuft nicht!"),
                type("Alice /timer resume", "Alice /timer resume", "Alice /timer pause", "Alice /timer pause"));
        // One command gives four lines, one per value, with an error instead of a value for the
        // non-number. With 9 minutes set, the game is no longer fresh, so Bob is not teleported.
        assertEquals(lines("[Alice] Du musst eine Zahl angeben!", "[Alice] Der Timer wurde auf 9 gesetzt", "[Alice] Der Timer wurde auf 0 gesetzt", "[Alice] Der Timer wurde auf 0 gesetzt", ">> Bob"),
                type("Alice /timer time x 9 0 0", "join Bob"));
        // Reset makes the game fresh again, so Carl is teleported on join.
        assertEquals(lines("[Alice] Der Timer wurde zurückgesetzt", "[Carl teleported] 0.0 65.0 0.0", ">> Carl"), type("Alice /timer reset", "join Carl"));
    }

    @Test
    void joinTeleportsOnlyInAFreshGameAndRecordsThePlayTime() throws Exception {
        start("SpwanPointX: 100", "SpwanPointZ: -50");
        // The spawn X 100 and Z -50 from the config, with Y one above the highest block.
        assertEquals(lines("[Alice teleported] 100.0 65.0 -50.0", ">> Alice"), type("join Alice op"));
        // Once the game has started, a player who joins is not teleported.
        assertEquals(lines("[Alice] Das Spiel wurde gestartet", ">> Bob"), type("Alice /start", "join Bob"));
        // The default PlayTime of 900 seconds shows as 15 minutes on the first tick.
        assertTrue(type("tick").contains("[Bob actionbar] Verbleibende Minuten: 15"));
        assertEquals(lines("<< Bob"), type("quit Bob"));
    }

    @Test
    void tickShowsTheTimerAndCountsThePlayTimeDown() throws Exception {
        start("PlayTime: 61");
        type("join Alice op");
        // While paused, the action bar says so and flight is allowed; starting the game switches
        // flight off again.
        assertEquals(lines("[Alice actionbar] Der Timer ist pausiert", "[Alice flight] true"), type("tick"));
        type("Alice /start");
        // With 61 seconds of play time, the first running tick already gives the one-minute
        // warning.
        assertEquals(lines("[Alice actionbar] Verbleibende Minuten: 1", "[Alice flight] false", "[Alice] Du wirst in 1 Minute gekickt"), type("tick"));
        // The action bar prints only when its text changes, so the sixty ticks show a single
        // "Minuten: 0" line among the second warnings.
        String countDown = type("tick 60");
        assertEquals(lines("[Alice actionbar] Verbleibende Minuten: 0", "[Alice] Du wirst in 30 Sekunden gekickt", "[Alice] Du wirst in 15 Sekunden gekickt",
                "[Alice] Du wirst in 10 Sekunden gekickt", "[Alice] Du wirst in 5 Sekunden gekickt", "[Alice] Du wirst in 4 Sekunden gekickt",
                "[Alice] Du wirst in 3 Sekunden gekickt", "[Alice] Du wirst in 2 Sekunden gekickt", "[Alice] Du wirst in 1 Sekunden gekickt"), countDown);
        assertEquals(lines("[Alice kicked] Deine heutige Spielzeit ist vorbei"), type("tick 2"));
        // A player who rejoins with no play time left is kicked on the next tick.
        assertEquals(lines(">> Alice", "[Alice actionbar] Verbleibende Minuten: 0", "[Alice kicked] Deine heutige Spielzeit ist vorbei"), type("join Alice op", "tick"));
    }

    @Test
    void tickRollsSecondsIntoMinutesHoursAndDays() throws Exception {
        start();
        // 59 s, 59 min, 23 h, 4 days plus one tick carries through every unit: seconds, minutes
        // and hours wrap to 0, and days become 5.
        type("join Alice op", "Alice /timer time 59 59 23 4", "Alice /start", "tick");
        de.evvolia.varo.time.Timer timer = Main.getInstance().getTimer();
        // getTime is compared as a long and the other counters as int, hence 0L, since List
        // equality compares Long and Integer apart.
        assertEquals(List.of(0L, 0, 0, 5), List.of(timer.getTime(), timer.getMinutes(), timer.getHoures(), timer.getDays()));
    }

    @Test
    void deathByAPlayerBansAndKicks() throws Exception {
        start();
        type("join Alice", "join Bob");
        // Bob, killed by Alice, is banned and kicked, and his rejoin is refused. The ban reason
        // starts with a line break and holds another one, so it prints as three lines.
        assertEquals(lines("[Bob died]", "[ban] Bob: ", "Du bist gestorben und somit ", "aus dem Projekt ausgeschieden", "[Bob kicked] L", "[Bob refused] banned"),
                type("kill Bob Alice", "join Bob"));
        // A death with no killer prints only the death, with no ban.
        assertEquals(lines("[Alice died]"), type("kill Alice"));
    }

    @Test
    void moveIsFrozenWhileTheTimerIsNotRunning() throws Exception {
        start();
        type("join Alice op");
        // Moving X to 5 is cancelled with the message. The next move from the unchanged spot to 0
        // 0 changes neither X nor Z, so it passes.
        assertEquals(lines("[Alice] Du musst warten bis der Timer gestartet wurde", "[Alice move] cancelled", "[Alice move] done"), type("move Alice 5 0", "move Alice 0 0"));
        type("Alice /start");
        assertEquals(lines("[Alice move] done"), type("move Alice 0 5"));
    }

    @Test
    void pvpOpensOnceTheTimerReachesTimeToPvP() throws Exception {
        start();
        // The timer reaches 9 min 59 s, one second short of the default TimeToPvP of 10, so
        // Alice's hit and arrow are both cancelled.
        type("join Alice op", "join Bob", "Alice /start", "Alice /timer time 58 9 0 0", "tick");
        assertEquals(lines("[Alice hit] cancelled", "[Alice shoot] cancelled"), type("hit Alice Bob", "shoot Alice Bob"));
        // One more tick reaches 10 minutes, which opens PvP.
        type("tick");
        assertEquals(lines("[Alice hit] done"), type("hit Alice Bob"));
        // At 59 min 59 s, two more ticks roll the timer into the first hour, and PvP stays open.
        type("Alice /timer time 58 59 0 0", "tick 2");
        assertEquals(lines("[Alice hit] done"), type("hit Alice Bob"));
    }

    @Test
    void blocksAreFrozenWhileTheTimerIsNotRunning() throws Exception {
        start();
        type("join Alice op");
        // Both actions are cancelled before the start and both pass after it.
        assertEquals(lines("[Alice break] cancelled", "[Alice place] cancelled"), type("break Alice", "place Alice"));
        type("Alice /start");
        assertEquals(lines("[Alice break] done", "[Alice place] done"), type("break Alice", "place Alice"));
    }
}
