/*
 * Tests the mod's screens by scripting the game harness and reading the screen dump, drawn text
 * and config values. The screens covered are the config screen, the Index hub, quick waypoint
 * input, the calculator and the mod screen stack. The game is started once for the class. Most
 * tests then begin a fresh script and open screens through the index helper, which holds Z, clicks
 * a cell and releases Z. Every test restores the config fields and screens it changed, so the
 * shared game stays usable by later tests.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.math.SimpleCalculator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static dev.pelbebex.rhizome.GameHarness.clickWidget;
import static dev.pelbebex.rhizome.GameHarness.fresh;
import static dev.pelbebex.rhizome.GameHarness.run;
import static dev.pelbebex.rhizome.GameHarness.has;
import static org.junit.jupiter.api.Assertions.*;

class ScreenJobsTest {
    @BeforeAll
    static void start() {
        GameHarness.game();
    }

    /** Holds Z, clicks the Index hub cell at x,y with the button, releases Z. */
    private static List<String> index(int x, int y, String button) {
        // Returns the output of the whole sequence, so callers can look in it for the screen the
        // cell opened.
        return run("key Z down", "tick", "click " + x + " " + y + " " + button, "key Z up", "tick");
    }

    @Test
    void configScreenWritesTogglesAndSlidersOnSaveAndOpensInGameScreens() {
        ModConfig config = ModConfig.getInstance();
        assertTrue(fresh("config").contains("screen: YACLScreen"));
        clickWidget("Toggle Toggle Sprint", "left");
        clickWidget("Rekindle Time", "left");
        // Clicking a toggle changes only the pending value; the config field is written on Save.
        assertFalse(config.toggleToggleSprint);
        clickWidget("Save", "left");
        assertTrue(config.toggleToggleSprint);
        // Clicking the slider set its value to 30, and Save wrote that too.
        assertEquals(30, config.rekindleTime);
        assertTrue(clickWidget("Fishing Timer Config", "left").contains("screen: ScreenFishingTimerConfig"));
        // ESCAPE from the nested screen returns to the config screen instead of closing
        // everything.
        assertTrue(run("tap ESCAPE").contains("screen: YACLScreen"));
        assertTrue(clickWidget("Done", "left").contains("screen: none"));
        config.toggleToggleSprint = false;
        // Restored from DEFAULT so later tests see the stock value.
        config.rekindleTime = ModConfig.DEFAULT.rekindleTime;
    }

    @Test
    void indexRunsTheButtonReleasedOverAndClosesOverNothing() {
        List<String> out = fresh("mouse 100 100", "key Z down", "tick", "render", "key Z up", "tick");
        // With the mouse over no cell, releasing Z closes the Index and plays no click sound.
        assertEquals("screen: none", out.getLast());
        assertFalse(has(out, "sound: rhizome:mod_button_click"));
        out = run("mouse 469 259", "key Z down", "tick", "render", "key Z up", "tick");
        // The cell under the mouse at release plays the click sound and opens the config screen.
        assertTrue(out.containsAll(List.of("screen: ScreenIndex", "sound: rhizome:mod_button_click 1.0 1.0", "screen: YACLScreen")));
        clickWidget("Done", "left");
    }

    @Test
    void quickWaypointIsSetClearedAndTypedThenMarkedOnTheHud() {
        fresh();
        // A left click on the waypoint cell sets the quick waypoint; the right click below clears
        // it and the middle click opens the coordinate input.
        index(205, 170, "left");
        assertTrue(has(run("render text"), "text \"⚓\""));
        index(205, 170, "right");
        assertFalse(has(run("render text"), "text \"⚓\""));
        assertTrue(index(205, 170, "middle").contains("screen: ScreenCoordInput"));
        // x, Enter, y, Enter, then Enter on an empty z is refused and the screen stays
        run("click 137 126", "tap 1", "tap 0", "tap ENTER", "tap 6", "tap 4", "tap ENTER", "tap ENTER");
        assertEquals("ScreenCoordInput", GameHarness.client().field_1755.getClass().getSimpleName());
        // A z of -20 completes 10, 64, -20 and closes the screen.
        assertTrue(run("tap MINUS", "tap 2", "tap 0", "tap ENTER").contains("screen: none"));
        // Looking at the waypoint should put its marker near the point checked below, within 5 px
        // in x and 10 in y.
        String marker = run("look 10 64 -20", "render text ⚓").getFirst();
        // The third space-separated word of the text line is its x,y position.
        String[] xy = marker.split(" ")[2].split(",");
        assertEquals(240, Double.parseDouble(xy[0]), 5, marker);
        assertEquals(128, Double.parseDouble(xy[1]), 10, marker);
        // Clears the waypoint again for later tests.
        index(205, 170, "right");
    }

    @Test
    void calculatorShowsTheResultKeepsTenRecordsAndRefusesOtherInput() {
        fresh();
        assertTrue(index(275, 170, "left").contains("screen: ScreenSimpleCalculator"));
        List<String> out = run("type 3.5*2", "render text");
        // The result is drawn live from the typed text, before Enter.
        assertTrue(out.contains("text \"7\" 237,210 #FFFFFFFF shadow"), out::toString);
        // Enter stores a record, shown with × and a coloured decimal point.
        assertTrue(run("tap ENTER", "screen").contains("  class_7842 140,189 200x15 \"3§f.§r5 × 2 = 7\" inactive"));
        // Eleven more records make twelve; only ten are kept, so the oldest two, 3.5 × 2 and 1 +
        // 1, are dropped.
        for (int i = 1; i <= 11; i++) run("type " + i + "+1", "tap ENTER");
        // "3.5 x 2" uses the letter x, which is refused, so no record is added and the text stays
        // in the field.
        List<String> screen = run("type 3.5 x 2", "tap ENTER", "screen");
        assertEquals(10, screen.stream().filter(l -> l.contains(" + 1 = ")).count());
        // The newest record is the last of the ten.
        assertTrue(screen.get(10).contains("\"11 + 1 = 12\""), screen::toString);
        assertTrue(has(screen, "  class_342 140,225 164x15 text \"3.5 x 2\""));
        run("tap ESCAPE");
    }

    @Test
    void calculatorAcceptsOneOperatorBetweenTwoUnsignedNumbers() {
        // Spaces around the expression are accepted, and / is recorded as ÷.
        assertEquals(new SimpleCalculator.CalculationRecord(10, 4, '÷', 2.5), SimpleCalculator.calcExpression(" 10 / 4 ").orElseThrow());
        assertEquals(-1, SimpleCalculator.calcExpression("1-2").orElseThrow().result());
        assertEquals('+', SimpleCalculator.calcExpression("0.5+1").orElseThrow().operator());
        // Refused here: empty input, a leading sign, a second operator, a number ending or
        // starting in a dot, a thousands comma, an unknown operator and letters.
        for (String rejected : List.of("", "-1+2", "1+2+3", "1.+2", ".5*2", "1,000+1", "2^3", "abc"))
            assertTrue(SimpleCalculator.calcExpression(rejected).isEmpty(), rejected);
    }

    @Test
    void perFeatureConfigScreenWritesTheValueItsFeatureReads() {
        fresh("give 0 diamond_sword", "select 0");
        // Before the change the held item is drawn at x offset 1.
        assertTrue(run("render held").contains("held item minecraft:diamond_sword at 1,-0.4,-1 swing 0"));
        run("config");
        clickWidget("Visual", "left");
        clickWidget("Distant Held Item Config", "left");
        clickWidget("Offset X", "left");
        // The value is written as soon as the slider is clicked, before the config screen's Done.
        assertEquals(0, ModConfig.getInstance().cfgDistantHeldItem.offsetX, 1e-9);
        assertTrue(run("tap ESCAPE").contains("screen: YACLScreen"));
        clickWidget("Done", "left");
        assertTrue(run("render held").contains("held item minecraft:diamond_sword at 0,-0.4,-1 swing 0"));
        // Puts back the offset the test started with.
        ModConfig.getInstance().cfgDistantHeldItem.offsetX = 1.0;
    }

    @Test
    void openingANonModScreenUnwindsTheStackAndRemovesTheLowerEntries() {
        fresh();
        ClientContext ctx = ClientContext.getContextNullable();
        List<String> removed = new ArrayList<>();
        // Both screens share the current client context, and each logs its name when removed.
        ModScreen lower = new ModScreen(ctx), upper = new ModScreen(ctx);
        lower.setCustomOnRemove(c -> removed.add("lower"));
        upper.setCustomOnRemove(c -> removed.add("upper"));
        ModScreen.openScreen(lower);
        ModScreen.openScreen(upper);
        assertEquals(List.of(lower, upper), ModScreen.getScreenStack());
        removed.clear();
        // Opening the inventory removes the mod screens from the bottom of the stack up.
        run("inventory");
        assertEquals(List.of("lower", "upper"), removed);
        assertTrue(ModScreen.getScreenStack().isEmpty());
        // Closes the inventory.
        run("tap ESCAPE");
    }
}
