/*
 * Every entry point first calls game(). That call lazily creates the temporary directory and the
 * Game, and sends StandIn.out into the printed list. All state is static and shared by every test
 * in the JVM, so tests rely on fresh and closeModScreens to reset the screen, keys and inventory
 * between them.
 */
package dev.pelbebex.rhizome;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import net.fabricmc.loader.launcher.Game;
import net.minecraft.StandIn;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_364;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game once per JVM, as the launcher does, in a temporary game directory, and runs
 * typed commands against it, returning what they printed.
 */
public final class GameHarness {
    private static Game game;
    private static Path gameDir;
    private static final List<String> printed = new ArrayList<>();

    private GameHarness() {
    }

    /**
     * Synchronized so that two threads cannot both see null and start two games.
     */
    public static synchronized Game game() {
        if (game == null) {
            try {
                gameDir = Files.createTempDirectory("rhizome-game");
                StandIn.out = printed::add;
                game = new Game(gameDir);
            } catch (Exception e) {
                // A failed start leaves game null, so the next call tries again with a new
                // temporary directory.
                throw new IllegalStateException(e);
            }
        }
        return game;
    }

    public static Path gameDir() {
        game();
        return gameDir;
    }

    public static class_310 client() {
        return game().client();
    }

    public static List<String> run(String... commands) {
        game();
        // Clearing first means the result holds only the lines printed by this call's commands.
        printed.clear();
        for (String command : commands) game.run(command);
        // Returns a copy because the next run clears the shared list.
        return List.copyOf(printed);
    }

    /**
     * Clicks the centre of the open screen's first widget whose message starts with the text
     * (button: left, right or middle), and returns what that printed.
     */
    public static List<String> clickWidget(String message, String button) {
        for (class_364 child : client().field_1755.method_25396()) {
            if (child instanceof class_339 w && w.method_25369().getString().startsWith(message)) {
                // Clicks the widget's centre using integer division: a widget at 10,20 with size
                // 100x20 is clicked at 60,30.
                return run("click " + (w.method_46426() + w.method_25368() / 2) + " " + (w.method_46427() + w.method_25364() / 2) + " " + button);
            }
        }
        // Fails the calling test instead of returning an empty result.
        throw new AssertionError("no widget \"" + message + "\" on " + client().field_1755);
    }

    public static boolean has(List<String> lines, String prefix) {
        return lines.stream().anyMatch(l -> l.startsWith(prefix));
    }

    public static List<String> starting(List<String> lines, String prefix) {
        return lines.stream().filter(l -> l.startsWith(prefix)).toList();
    }

    /** Closes the open screen and every mod screen left on the mod's screen stack. */
    public static void closeModScreens() {
        game();
        ModScreen.clearScreen();
        ModScreen.closeScreen();
    }

    /** A new world with no screen open, no key held and nothing in hand, then the given commands. */
    public static List<String> fresh(String... commands) {
        game();
        client().method_1507(null);
        if (client().field_1724 != null) {
            // Empties every inventory slot and selects slot 0, so items left by an earlier test
            // cannot affect the next one.
            for (int slot = 0; slot < client().field_1724.method_31548().size(); slot++) client().field_1724.method_31548().setStack(slot, class_1799.EMPTY);
            client().field_1724.method_31548().setSelectedSlot(0);
        }
        // Releases each key and mouse button that an earlier test may have left held.
        for (String key : List.of("LEFT_SHIFT", "LEFT_CONTROL", "LEFT_ALT", "W", "Z", "MOUSE_LEFT", "MOUSE_RIGHT")) game.run("key " + key + " up");
        game.run("join 0 64 0");
        // the join's model switch (AutoYSM) opens, clicks and closes the player-model mod's screen
        game.run("tick " + (ModConfig.getInstance().cfgAutoYSM.delay + 3));
        // The setup commands above go through game.run directly, and run clears their output here,
        // so only the lines of the given commands are returned.
        return run(commands);
    }
}
