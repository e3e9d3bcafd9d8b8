/*
 * End-to-end checks of the mod's visual features. Each test drives the game through GameHarness
 * with text commands, then counts matching lines in the list of strings that a render, tooltip or
 * vertex command returns. Settings are changed in two ways: through the config screens, by
 * clicking widgets by their label or sliding them with slide, or by writing ModConfig fields
 * directly. The ModConfig singleton is shared by every test, so most tests put back what they
 * changed, and mostly do so before asserting so a failed check leaves nothing behind.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import net.minecraft.class_339;
import net.minecraft.class_364;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class VisualJobsTest {
    @BeforeAll
    static void start() {
        GameHarness.game(); // the game directory is set before the config is first read
    }

    /** Clicks the open screen's widget whose message starts with the text, at a fraction of its width. */
    private static List<String> slide(String message, double fraction) {
        // Only class_339 children of the open screen are searched, and the first whose message
        // starts with the text wins, so a prefix shared by two widgets always hits the earlier
        // one.
        for (class_364 child : GameHarness.client().field_1755.method_25396()) {
            if (child instanceof class_339 w && w.method_25369().getString().startsWith(message)) {
                return GameHarness.run("click " + (w.method_46426() + fraction * w.method_25368()) + " " + (w.method_46427() + w.method_25364() / 2));
            }
        }
        // No match fails the test at once rather than clicking empty space.
        throw new AssertionError("no widget " + message);
    }

    /**
     * Counts by substring, so a part such as "kb_w.png" matches every line containing it, whatever
     * path or position surrounds it.
     */
    private static long count(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).count();
    }

    @Test
    void maxEnchantLoreGlyphsDrawnWithPerCornerRainbow() {
        // The ", " text between the two blue segments splits the lore into two parts, and only the
        // first is expected to get the per-corner colours.
        List<String> out = GameHarness.fresh("give 0 diamond_sword \"§6Hyperion\"", "lore 0 §9Efficiency X§7, §9Sharpness V", "select 0", "mouse 100 100", "tooltip");
        // 11 glyphs of "Efficiency X" and their shadows get four different corner colours; the rest stays plain
        List<String> rainbow = out.stream().filter(l -> l.startsWith("quad text") && java.util.regex.Pattern.compile("#\\w+").matcher(l).results().map(m -> m.group()).distinct().count() > 1).toList();
        // Joining the output into the failure message prints every drawn line when the count is
        // off.
        assertEquals(22, rainbow.size(), String.join("\n", out));
        assertEquals(10, count(out, "#FF5555FF]")); // "Sharpness V" in plain blue, 10 glyphs
    }

    @Test
    void bongoCapooModuleButtonTogglesHudFollowingMovementKeys() {
        // Starting from off makes the later assertTrue prove that the module button switched it
        // on.
        ModConfig.getInstance().cfgBongoCapoo.en = false;
        GameHarness.fresh("key Z down", "tick");
        GameHarness.clickWidget("🐾", "left");
        GameHarness.run("key Z up", "tick", "click 147 108", "tap ESCAPE");
        assertTrue(ModConfig.getInstance().cfgBongoCapoo.en);
        // The idle frame is rendered with no movement key held; the second run holds W across a
        // tick and a render, then releases it so no key stays down for later tests.
        List<String> idle = GameHarness.run("render texture");
        List<String> w = GameHarness.run("key W down", "tick", "render texture", "key W up", "tick");
        // Turned off again before the assertions, so a failing check does not leave the HUD
        // enabled for other tests.
        ModConfig.getInstance().cfgBongoCapoo.en = false;
        assertEquals(1, count(idle, "bongo_capoo/hand_idle.png 440,135")); // the left hand idle
        assertEquals(0, count(idle, "kb_w.png"));
        assertEquals(1, count(w, "bongo_capoo/kb_w.png"));
        assertEquals(1, count(w, "bongo_capoo/hand_w.png"));
        // The W frame must replace the idle hand at that position, not draw both.
        assertEquals(0, count(w, "hand_idle.png 440,135"));
    }

    @Test
    void labelScreenEditsSprintLabelDrawnForItsDurationThenDropped() {
        // The label's text, position and duration are saved here and written back in finally,
        // because the test edits them through the screen.
        LabelConfig label = ModConfig.getInstance().cfgLabels.toggleSprint;
        String text = label.defaultText.en;
        double x = label.xPercent;
        int duration = label.duration;
        try {
            GameHarness.fresh("config");
            GameHarness.clickWidget("Visual", "left");
            GameHarness.clickWidget("Label Config", "left");
            // The search text zzz matches no label, which the next two steps rely on.
            GameHarness.run("click 200 45", "type zzz");
            GameHarness.clickWidget("-", "left"); // no label matches: the empty row opens nothing
            // Clicking the empty row must leave the search list open rather than switch screens.
            assertEquals("ScreenSearchList", GameHarness.client().field_1755.getClass().getSimpleName());
            // Three backspace presses remove the three letters of zzz before spr is typed, so the
            // filtered list then holds toggle_sprint for the next click.
            GameHarness.run("click 200 45", "key BACKSPACE down", "key BACKSPACE up", "key BACKSPACE down", "key BACKSPACE up", "key BACKSPACE down", "key BACKSPACE up", "type spr");
            GameHarness.clickWidget("toggle_sprint", "left");
            slide("X Percent", 0.25);
            // The S typed into the first field shows up at the end of the drawn text below, and
            // the 3 entered into the second field matches the three renders that still show the
            // label.
            GameHarness.run("click 100 240", "type S", "click 100 205", "key BACKSPACE down", "key BACKSPACE up", "key BACKSPACE down", "key BACKSPACE up", "type 3");
            // Three Escapes leave every screen opened above; assertNull confirms none remains, so
            // the label is then checked on a plain frame.
            GameHarness.run("tap ESCAPE", "tap ESCAPE", "tap ESCAPE", "tick");
            assertNull(GameHarness.client().field_1755);
            String drawn = "text \"" + text + "S\" 103,202.5 #"; // colour 1 or 2 by the sprint toggle
            // The label shows on the frame of the tap and after one and two ticks, and is gone
            // after the third: a lifetime of three ticks.
            assertEquals(1, count(GameHarness.run("tap X", "render text"), drawn));
            assertEquals(1, count(GameHarness.run("tick", "render text"), drawn));
            assertEquals(1, count(GameHarness.run("tick", "render text"), drawn));
            // Matching on text + S alone, without position or colour, makes sure no copy of the
            // label is drawn anywhere.
            assertEquals(0, count(GameHarness.run("tick", "render text"), text + "S"));
        } finally {
            // Tapping X again flips the sprint toggle back, and five ticks outlast the label it
            // draws, before the fields are restored.
            GameHarness.run("tap X", "tick 5");
            label.defaultText.en = text;
            label.xPercent = x;
            label.duration = duration;
        }
    }

    @Test
    void signPadButtonsInsertIntoTheSignLine() {
        // The line starts as 12, so the pad's keys append after it.
        GameHarness.fresh("sign 12");
        for (String key : List.of("5", "K", ".")) GameHarness.clickWidget(key, "left");
        // 5, K and . are appended in turn, with K landing as a lowercase k, giving 125k. after the
        // > prompt.
        assertEquals(1, count(GameHarness.run("render text"), "\"> 125k.\""));
        GameHarness.clickWidget("✖", "left");
        // The ✖ button clears the line down to an empty > prompt.
        assertEquals(1, count(GameHarness.run("render text"), "\"> \""));
        GameHarness.run("sign 123456789012345"); // a full line takes no more characters
        GameHarness.clickWidget("5", "left");
        // Fifteen characters fill the line, so clicking 5 leaves it unchanged; the same run closes
        // the sign with Escape.
        assertEquals(1, count(GameHarness.run("render text", "tap ESCAPE"), "\"> 123456789012345\""));
    }

    @Test
    void boldOffsetFromConfigAndPlayerArmourAndHeadHiddenUnlessAlt() {
        // Armour and head drawing is switched off before the game is set up; holding Alt later
        // shows them anyway.
        ModConfig.getInstance().shouldRenderArmorAndHead = false;
        GameHarness.fresh("give 0 stick \"§lAB\"", "select 0", "config");
        // Slides the bold offset to three quarters of its range; Save then writes it to the
        // config.
        slide("Better Bold Offset", 0.75);
        GameHarness.clickWidget("Save", "left");
        GameHarness.run("tap ESCAPE");
        List<String> out = GameHarness.run("mouse 100 100", "tooltip");
        // Put back to the default before the assertion, so a failing check does not carry the
        // slider's value into other tests.
        ModConfig.getInstance().betterBoldOffset = ModConfig.DEFAULT.betterBoldOffset;
        // the second bold glyph starts 6 + 0.75 after the first, less the glyph's own bold widening
        assertEquals(1, count(out, "quad text [118.65,87.9 #FFFFFFFF]"), String.join("\n", out));

        // Adds a player entity named Steve for the model and feature renders below.
        GameHarness.run("entity player 50 2 64 3 Steve");
        assertEquals(List.of("model player"), GameHarness.run("render model"));
        assertEquals(List.of(), GameHarness.run("render feature"));
        // Holding Left Alt makes both the armour and head features draw; once it is released, the
        // next render is empty again.
        assertEquals(List.of("feature armor", "feature head"), GameHarness.run("key LEFT_ALT down", "render feature", "key LEFT_ALT up"));
        assertEquals(List.of(), GameHarness.run("render feature"));
    }

    @Test
    void tallTooltipKeptOnScreenAndScrolledByTheWheel() {
        // Slot 0 of the array gives the sword, slots 1 to 30 add thirty lore lines, and the last
        // two open the inventory and place the mouse: 33 commands in all.
        String[] cmds = new String[33];
        cmds[0] = "give 9 diamond_sword \"§6Tall\"";
        for (int i = 1; i <= 30; i++) cmds[i] = "lore 9 §7Line " + i;
        cmds[31] = "inventory";
        cmds[32] = "mouse 165 140";
        GameHarness.fresh(cmds);
        int speed = ModConfig.getInstance().tooltipScrollSpeed;
        // The unscrolled box is expected at these fixed corners; the scroll checks below are
        // offsets from them.
        assertEquals(List.of("tooltip 177,4 219,314"), GameHarness.run("render tooltip"));
        // One wheel step of -1 moves both corners by two speed units; with a speed of 5, the top
        // goes from 4 to -6.
        assertEquals(List.of("tooltip 177," + (4 - 2 * speed) + " 219," + (314 - 2 * speed)), GameHarness.run("scroll -1", "tick 2", "render tooltip"));
        // a second wheel turn adds both of its steps too
        assertEquals(List.of("tooltip 177," + (4 + 2 * speed) + " 219," + (314 + 2 * speed)), GameHarness.run("scroll 1", "scroll 1", "tick 5", "render tooltip"));
        // Escape closes the inventory so later tests do not start with it open.
        GameHarness.run("tap ESCAPE");
    }

    @Test
    void handSwingDurationFromConfig() {
        GameHarness.fresh("give 0 fishing_rod", "select 0", "config");
        GameHarness.clickWidget("Visual", "left");
        // The fraction is chosen so the slider lands on 4, as the assertion after Save checks.
        slide("Custom Hand Swing Duration", 3.3 / 19);
        GameHarness.clickWidget("Save", "left");
        GameHarness.run("tap ESCAPE");
        assertEquals(4, ModConfig.getInstance().customHandSwingDuration);
        // The two held-item renders are one tick apart and differ by 0.25, a quarter of the swing,
        // which fits a four-tick duration.
        List<String> out = GameHarness.run("tap MOUSE_LEFT", "render held", "tick", "render held", "tick 2");
        // Restored before the assertions, so a failing check leaves the default in place for other
        // tests.
        ModConfig.getInstance().customHandSwingDuration = ModConfig.DEFAULT.customHandSwingDuration;
        assertEquals(1, count(out, "swing 0.25"));
        assertEquals(1, count(out, "swing 0.5"));
    }

    @Test
    void distantHeldItemOffsetFromConfig() {
        GameHarness.fresh("give 0 fishing_rod", "select 0", "config");
        GameHarness.clickWidget("Visual", "left");
        GameHarness.clickWidget("Distant Held Item Config", "left");
        // Both offsets are slid to the middle of their sliders; the expected position below has 0
        // for X and for Z.
        slide("Offset X", 0.5);
        slide("Offset Z", 0.5);
        // Two Escapes back out of both screens opened above before the held item is rendered.
        GameHarness.run("tap ESCAPE", "tap ESCAPE");
        List<String> out = GameHarness.run("render held");
        // Fixed values go back into the shared config before the assertion, so the slider values
        // never leak into other tests.
        ModConfig.getInstance().cfgDistantHeldItem.offsetX = 1.0;
        ModConfig.getInstance().cfgDistantHeldItem.offsetZ = -1.0;
        assertEquals(List.of("held item minecraft:fishing_rod at 0,-0.4,0 swing 0"), out);
    }

    @Test
    void ownFishingLineColouredFromConfig() {
        GameHarness.fresh("config");
        GameHarness.clickWidget("Color", "left");
        GameHarness.clickWidget("Custom Fishing Line", "left");
        GameHarness.run("click 10 110", "tap ESCAPE", "tap ESCAPE"); // the first colour's square: the accent colour
        // The vertex render runs with a rod held and a bobber entity present, so the player's own
        // line is drawn.
        List<String> out = GameHarness.run("give 0 fishing_rod", "select 0", "entity fishing_bobber 60 3 63 4", "render vertex");
        // Every configured line colour is set to opaque black before the assertions, whatever it
        // held.
        Arrays.fill(ModConfig.getInstance().cfgCustomFishingLine, 0xFF000000);
        assertEquals(17, count(out, "vertex line_strip"));
        // The first vertex carries the colour picked by the click and the last ends in opaque
        // black, so the colour differs from one end of the 17-vertex strip to the other.
        assertTrue(out.getFirst().endsWith("#FF4A412A]"), out.getFirst());
        assertTrue(out.getLast().endsWith("#FF000000]"), out.getLast());
    }
}
