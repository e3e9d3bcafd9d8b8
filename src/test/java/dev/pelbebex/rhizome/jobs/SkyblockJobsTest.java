/*
 * Tests the SkyBlock helpers through the game harness. They are quick item swap, the Diana burrow
 * guess and its fitting, the fishing timer, rare mob names, and the translation-key detector for
 * anvils and signs. Packet-error handling, Auto YSM and the scheduler's mid-pass cancelling are
 * tested too. Inputs are scripted commands such as items, particles, named armor stands, chat and
 * packets. Results are read from sound, toast, slot-click and render lines, often filtered by
 * prefix. Config lists, colours and click points a test changes are put back in finally blocks,
 * and given items are replaced with air.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.CfgAutoYSM;
import dev.pelbebex.rhizome.config.CfgRareMob;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.event.Scheduler;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.skyblock.diana.BurrowDeducer;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static dev.pelbebex.rhizome.GameHarness.has;
import static dev.pelbebex.rhizome.GameHarness.starting;
import static org.junit.jupiter.api.Assertions.*;

class SkyblockJobsTest {
    /** The burrow particles: x on a cubic turning at t = 12 (x 17.28), z = t / 2. */
    private static List<Vector3d> trail() {
        List<Vector3d> points = new ArrayList<>();
        // The slope -0.03t² + 0.24t + 1.44 is zero at t = 12 and at t = -4; at t = -4 the point is
        // x -3.2, z -2, so the fit must pick the turning point farther along the trail.
        for (int t = 0; t < 8; t++) points.add(new Vector3d(-0.01 * t * t * t + 0.12 * t * t + 1.44 * t, 65, 0.5 * t));
        return points;
    }

    @Test
    void quickItemSwapSwapsALinkedSlotOnShiftRightClick() {
        // The clicks below link inventory slot 9 to hotbar slot 1 on the screen that the Index
        // cell at 433 10 leads to.
        GameHarness.fresh("give 9 chest \"§6Medium Backpack\"", "give 10 ender_pearl", "give 1 diamond_sword",
                "key Z down", "tick", "click 433 10", "key Z up", "tick");
        try {
            // a hotbar slot first selects nothing; then inventory slot 9, hotbar slot 1
            GameHarness.run("click 183 167", "click 164 109", "click 183 167", "tap ESCAPE");
            // Of the two shift-right-clicks, only one produces a slot click: a SWAP of slot 9 with
            // hotbar button 1.
            List<String> out = GameHarness.run("inventory", "key LEFT_SHIFT down", "click 186 144 right", "click 168 144 right", "key LEFT_SHIFT up", "screen");
            assertEquals(List.of("slot click: 9 1 SWAP"), starting(out, "slot click"));
            // The backpack now sits in slot 37 of the inventory screen, which is hotbar slot 1
            // because hotbar slots start at 36 there.
            assertTrue(out.contains("  slot 37 minecraft:chest \"Medium Backpack\""), out::toString);
        } finally {
            // The links live in shared config, so they are cleared even if an assertion fails; the
            // given items are then replaced with air.
            ModConfig.getInstance().cfgQuickItemSwap.swapMap.clear();
            GameHarness.run("tap ESCAPE", "give 1 air", "give 9 air", "give 10 air");
        }
    }

    @Test
    void dianaBurrowGuessShowsTheDistanceToTheFittedBurrow() {
        // With the spade selected, the Index cell at 469 10 is clicked and the spade used before
        // the particles are fed.
        List<String> cmds = new ArrayList<>(List.of("give 0 golden_shovel \"§6Ancestral Spade\"", "select 0", "key Z down", "tick", "click 469 10",
                "key Z up", "tick", "use", "particle dripping_lava 0 65 0 1 -0.5"));
        // The trail particles take the curve's x and z; y stays 65.
        for (Vector3d p : trail()) cmds.add("particle dripping_lava " + p.x + " 65 " + p.z + " 2 -0.5");
        cmds.add("render text");
        try {
            // The guess is drawn as a distance label in metres, not as coordinates.
            assertTrue(has(GameHarness.fresh(cmds.toArray(String[]::new)), "text \"18 m\""));
        } finally {
            GameHarness.fresh("give 0 air"); // the join clears the guess while the mode is on
            FunctionKeyDispatcher.setMode(null);
        }
    }

    @Test
    void burrowDeducerFitsTheFartherTurningPointAndFallsBackToTheOrigin() {
        GameHarness.fresh();
        ClientContext ctx = ClientContext.getContext().orElseThrow();
        Vector3d burrow = BurrowDeducer.deduceBurrow(ctx, trail());
        // The fitted burrow is the turning point at t = 12, x 17.28 and z 6.
        assertTrue(burrow.distance(17.28, 65, 6) < 1e-6, burrow::toString);
        // With no points the deducer returns the zero vector instead of failing.
        assertEquals(new Vector3d(), BurrowDeducer.deduceBurrow(ctx, List.of()));
    }

    @Test
    void fishingTimerFollowsTheVisibleTimerAndAlarmsOnTwo() {
        // Stand 100 is the one followed: each of its three names, 1.5, 0.9 and !!!, plays one bar
        // sound, and !!! also plays the pling; stands 101 and 102 add no sound.
        List<String> out = GameHarness.fresh("give 0 fishing_rod", "select 0", "entity armor_stand 100 0 64 5 §e§l1.5", "entity armor_stand 101 0 64 -5 1.4",
                "render", "tick", "rename 100 0.9", "tick", "rename 100 §c§l!!!", "tick", "render texture", "entity armor_stand 102 1 64 5 1.2", "tick 2");
        assertEquals(List.of("sound: rhizome:fishing_timer_bar_11 1.0 1.0", "sound: rhizome:fishing_timer_bar_9 1.0 1.0",
                "sound: rhizome:fishing_timer_bar_0 1.0 1.0", "sound: minecraft:block.note_block.pling 1.0 1.0"), starting(out, "sound"));
        // The bar is drawn as a UV region of one texture sheet.
        assertTrue(has(out, "texture rhizome:textures/skyblock/fishing_timer_bar.png 112,143.5 368,207.5 uv 0,363 128x32"), out::toString);
        GameHarness.run("give 0 air", "tick 20");
    }

    @Test
    void rareMobNameIsRecolouredAndDrawnSeeThrough() {
        GameHarness.fresh();
        ModConfig.getInstance().cfgRareMobs.add(new CfgRareMob("Jawbus", "Lord"));
        // Set before the render so that the see-through quad behind the rare name takes this
        // colour.
        ModConfig.getInstance().rareMobColor = 0xFF00AA00;
        try {
            List<String> out = GameHarness.run("entity armor_stand 8 0 64 6 \"§8[Lv250] §cLord Jawbus\"", "entity armor_stand 9 2 64 6 \"§cJawbus\"", "render");
            // A name holding both configured words is drawn opaque white and see-through, with its
            // colour codes stripped.
            assertTrue(has(out, "text \"[Lv250] Lord Jawbus\" 1.425,1.355,6 #FFFFFFFF see-through"), out::toString);
            assertTrue(has(out, "text \"Jawbus\" 2.45,1.355,6 #20FFFFFF see-through")); // a name without the type is not rare
            // The quad behind the rare name uses rareMobColor.
            assertTrue(out.stream().anyMatch(l -> l.startsWith("quad text_see_through") && l.contains("#FF00AA00]")));
        } finally {
            ModConfig.getInstance().cfgRareMobs.clear();
            ModConfig.getInstance().rareMobColor = ModConfig.DEFAULT.rareMobColor;
        }
    }

    @Test
    void modSpyDetectorToastsTheTranslationKeysOfAnvilAndSign() {
        // The plain anvil and the ESCAPEs add no toast. The sign toast lists each translation key
        // with its resolved text on its own line, and a key that does not resolve here shows
        // itself.
        List<String> out = GameHarness.fresh("anvil [\"Hi \",{\"translate\":\"rhizome.quick_mask_swap\"}]", "tap ESCAPE", "anvil plain", "tap ESCAPE",
                "sign [\"\",{\"translate\":\"key.sneak\"},\" and \",{\"translate\":\"rhizome.quick_mask_swap\"}]", "tap ESCAPE");
        assertEquals(List.of("toast: Translatable text in anvil | rhizome.quick_mask_swap: Quick Mask Swap",
                "toast: Translatable text on sign | key.sneak: key.sneak\nrhizome.quick_mask_swap: Quick Mask Swap"), starting(out, "toast"));
    }

    @Test
    void packetErrorIsToastedWithoutDisconnecting() {
        // The error becomes a toast naming the packet class, and the connection stays up for the
        // ping that follows.
        List<String> out = GameHarness.fresh("packet-error", "ping 4242");
        assertTrue(has(out, "toast: Error | Failed to handle packet: BrokenPacket"), out::toString);
        assertFalse(has(out, "disconnected") || has(out, "not connected"));
    }

    @Test
    void autoYsmPressesTheModelKeyClicksAndClosesOnJoinAndByButton() {
        GameHarness.game();
        // The click point is read from this config, and the finally block resets it to 0,0.
        CfgAutoYSM config = ModConfig.getInstance().cfgAutoYSM;
        config.clickX = 240; // the stand-in player-model mod's "Alex" button, 200,84 80x20
        config.clickY = 90;
        try {
            // Expected order: the model screen opens, its button is clicked at reduced volume, the
            // model is set and the screen closes.
            List<String> picked = List.of("screen: ModelScreen", "sound: minecraft:ui.button.click 0.25 1.0", "model: Alex", "screen: none");
            List<String> out = GameHarness.fresh("join", "tick 8"); // the world-join event fires from the second join on
            // indexOfSubList needs the four lines to appear consecutively.
            assertTrue(Collections.indexOfSubList(out, picked) >= 0, out::toString);
            // The Index cell at 451 10 runs the same sequence by hand.
            out = GameHarness.run("key Z down", "tick", "click 451 10", "key Z up", "tick 3");
            assertTrue(Collections.indexOfSubList(out, picked) >= 0, out::toString);
        } finally {
            config.clickX = config.clickY = 0;
        }
    }

    @Test
    void scheduledWorkThatClearsItsOwnerOrCancelsAllMidPassSkipsTheRestAndTicksOn() {
        GameHarness.fresh();
        Scheduler scheduler = RhiModules.SCHEDULER;
        ModModule owner = new ModModule() {};
        List<String> ran = new ArrayList<>();
        // The first task clears its owner's start tasks from inside the pass, so the second task
        // never runs.
        scheduler.addScheduledTaskStart(owner, 1, ctx -> { ran.add("clear"); scheduler.clearScheduledTasksStart(owner); });
        scheduler.addScheduledTaskStart(owner, 1, ctx -> ran.add("cleared"));
        // Calling cancelAllTasks from the first end clock likewise stops the second clock, and the
        // second tick adds nothing, so the cancelling clock is gone too.
        scheduler.addEventClockEnd(owner, 1, 1, ctx -> { ran.add("cancel"); scheduler.cancelAllTasks(); });
        scheduler.addEventClockEnd(owner, 1, 1, ctx -> ran.add("cancelled"));
        GameHarness.run("tick 2");
        // Cutting the start pass short does not stop the end pass of the same tick.
        assertEquals(List.of("clear", "cancel"), ran);
    }
}
