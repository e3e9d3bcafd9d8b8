/*
 * Drives key-triggered features through the shared game harness with scripted command strings,
 * then checks the harness's output lines, the client's key-binding state and the player's
 * position. Each test starts a script with fresh and continues it with run. Each test also puts
 * back the global state it changed, such as label switches, key bindings, the selected function
 * mode and the quick waypoint, so later tests start clean. The last test drives the scheduler
 * directly and logs the tick on which each task or clock fired.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.EventClock;
import dev.pelbebex.rhizome.module.modules.event.Scheduler;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import net.minecraft.class_315;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static dev.pelbebex.rhizome.GameHarness.clickWidget;
import static dev.pelbebex.rhizome.GameHarness.fresh;
import static dev.pelbebex.rhizome.GameHarness.run;
import static org.junit.jupiter.api.Assertions.*;

class KeyJobsTest {
    /**
     * Matches by substring, so a label's emoji and position are enough even when the rest of the
     * line differs.
     */
    private static boolean has(List<String> lines, String text) {
        return lines.stream().anyMatch(l -> l.contains(text));
    }

    private static class_315 options() {
        return GameHarness.client().field_1690;
    }

    @Test
    void toggleSprintHoldsTheSprintKeyAndDrawsItsLabel() {
        List<String> out = fresh("key W down", "tick", "tap X", "tick 3", "render text");
        // The label stays at the same spot but changes colour with the toggle: #FF55FFFF while
        // sprinting, #FFAAAAAA after the second tap below.
        assertTrue(out.contains("sprinting: true") && has(out, "text \"💨\" 234,202.5 #FF55FFFF"), out::toString);
        // The toggle holds the real key binding down, so the game sees the key as pressed and not
        // just a flag.
        assertTrue(options().field_1867.method_1434());
        out = run("tap X", "tick", "render text", "key W up", "tick");
        assertTrue(out.contains("sprinting: false") && has(out, "text \"💨\" 234,202.5 #FFAAAAAA"), out::toString);
        assertFalse(options().field_1867.method_1434());
        // The config object is shared by every test, so the finally block switches the label back
        // on even when the assertion fails.
        LabelConfig label = ModConfig.getInstance().cfgLabels.toggleSprint;
        label.enabled = false;
        try {
            assertFalse(has(run("tick 20", "tap X", "tick", "render text", "tap X", "tick"), "💨")); // after the last label's 20 ticks
        } finally {
            label.enabled = true;
        }
    }

    @Test
    void functionKeyRunsTheSelectedModeUntilTheIndexUnselectsIt() {
        // Releasing Z over the Index cell at 433 28 selects farming hold as the function mode.
        fresh("key Z down", "tick", "click 433 28", "key Z up", "tick");
        // farming hold: R without the left button stops the hold, which sets the quick waypoint
        List<String> out = run("tap R", "tick", "render text");
        assertTrue(has(out, "text \"🍉\" 258,202.5 #FFAAAAAA") && has(out, "text \"⚓\""), out::toString);
        run("key Z down", "tick");
        // A right click on the mode's widget unselects it and closes the Index, which leaves no
        // mode selected.
        assertTrue(clickWidget("Farming Hold", "right").contains("screen: none"));
        run("key Z up", "tick");
        assertNull(FunctionKeyDispatcher.getMode());
        // With no mode selected, R with the left button down draws no farming label and does not
        // hold the binding that the second-attack test sees as held.
        out = run("key MOUSE_LEFT down", "tap R", "key MOUSE_LEFT up", "tick", "render text");
        assertFalse(has(out, "🍉") || options().field_1886.method_1434(), out::toString);
        // Right-clicking the quick waypoint cell clears the waypoint that the hold set above, so
        // the marker does not leak into later tests.
        run("key Z down", "tick", "click 205 170 right", "key Z up", "tick");
    }

    @Test
    void secondAttackKeyPressesAndHoldsTheAttackKey() {
        // One press of the bound key logs both a single attack and the start of a hold.
        List<String> out = fresh("bind rhizome.second_attack G", "key G down", "tick");
        assertTrue(out.containsAll(List.of("attack", "attack held")), out::toString);
        run("tick 3");
        assertTrue(options().field_1886.method_1434());
        assertTrue(run("key G up", "tick").contains("attack released"));
        // Binding to UNKNOWN unbinds the key, so G is free for later tests.
        run("bind rhizome.second_attack UNKNOWN");
    }

    @Test
    void movementKeysFollowTheKeyboardInModScreensUnlessATextFieldIsFocused() {
        // Holding Z opens the Index, a mod screen, while W is held.
        fresh("key W down", "key Z down", "tick");
        class_746 p = GameHarness.client().field_1724;
        double x = p.method_23317(), z = p.method_23321();
        run("tick 2");
        assertTrue(options().field_1894.method_1434());
        // This sums the absolute change in x and z, so any movement makes it non-zero.
        assertNotEquals(0, Math.abs(p.method_23317() - x) + Math.abs(p.method_23321() - z));
        // The calculator cell opens a screen whose text field takes the keyboard, so W must stop
        // counting as pressed and the player must stay put.
        assertTrue(run("click 275 170", "tick").contains("screen: ScreenSimpleCalculator"));
        x = p.method_23317();
        z = p.method_23321();
        run("tick 2");
        assertFalse(options().field_1894.method_1434());
        assertEquals(0, Math.abs(p.method_23317() - x) + Math.abs(p.method_23321() - z));
        // ESCAPE closes the calculator opened above.
        run("key W up", "key Z up", "tap ESCAPE");
    }

    @Test
    void miningHoldHoldsAttackFromRWithTheLeftButtonUntilRAlone() {
        // The Index runs the button under the mouse when Z is released, so pointing at 415 28
        // first selects mining hold.
        fresh("mouse 415 28", "key Z down", "tick", "render", "key Z up", "tick");
        List<String> out = run("key MOUSE_LEFT down", "tap R", "key MOUSE_LEFT up", "tick 2", "render text");
        // The hold stays on after the left button is released following R; only the later lone R
        // releases it.
        assertTrue(has(out, "attack held") && !has(out, "attack released"), out::toString);
        assertTrue(has(out, "text \"⛏\" 258,202.5 #FF55FF55"), out::toString);
        out = run("tap R", "tick", "render text");
        assertTrue(out.contains("attack released") && has(out, "text \"⛏\" 258,202.5 #FFAAAAAA"), out::toString);
        // one hold label a frame, and none while its label is switched off
        assertEquals(1, out.stream().filter(l -> l.contains("⛏")).count(), out::toString);
        LabelConfig label = ModConfig.getInstance().cfgLabels.miningHold;
        label.enabled = false;
        try {
            assertFalse(has(run("tick", "render text"), "⛏"));
        } finally {
            label.enabled = true;
        }
        // switched to farming hold: only its label shows
        out = run("key Z down", "tick", "click 433 28", "key Z up", "tick", "render text");
        // Keeps only hold-label lines and takes their quoted text, so the list must be exactly one
        // farming label and no mining label.
        assertEquals(List.of("🍉"), out.stream().filter(l -> l.contains("⛏") || l.contains("🍉")).map(l -> l.split("\"")[1]).toList(), out::toString);
        // Clears the mode directly so no hold stays selected for later tests.
        FunctionKeyDispatcher.setMode(null);
    }

    @Test
    void schedulerRunsTasksAfterTheirDelayAndClocksEveryIntervalForTheirLife() {
        fresh();
        Scheduler s = RhiModules.SCHEDULER;
        ModModule owner = new ModModule() {
        };
        List<String> log = new ArrayList<>();
        // The loop counter lives in a one-element array so the lambdas can read the current tick
        // when they log.
        int[] tick = {0};
        s.addScheduledTaskStart(owner, 3, c -> log.add("task3@" + tick[0]));
        // A delay of 0 still fires on the first tick, after that tick's start-phase clock.
        s.addScheduledTaskEnd(owner, 0, c -> log.add("end0@" + tick[0]));
        // This clock logs at ticks 1 and 4 only: it fires at once, again three ticks later, and is
        // gone before tick 7.
        s.addEventClockStart(owner, 3, 2, c -> log.add("clock@" + tick[0]));
        EventClock forever = new EventClock(owner, 2, c -> log.add("forever@" + tick[0]));
        // Adding the same clock twice still logs it only once per firing, every second tick from
        // tick 1.
        s.addEventClockEnd(forever);
        s.addEventClockEnd(forever);
        for (tick[0] = 1; tick[0] <= 7; tick[0]++) run("tick");
        // The extra three ticks after removal log nothing; the loop counter is no longer advanced,
        // but no entry is expected.
        s.removeEventClockEnd(forever);
        run("tick 3");
        assertEquals(List.of("clock@1", "end0@1", "forever@1", "task3@3", "forever@3", "clock@4", "forever@5", "forever@7"), log);
    }
}
