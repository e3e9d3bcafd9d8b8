/*
 * Tests of dungeon features, driven through GameHarness with chat lines, entities, particles,
 * containers and inventory commands. Results are checked against the printed sounds, drawn text
 * and slot clicks. Tests that change the config restore it in a finally block. Most of them also
 * run 60 extra ticks before the next test starts.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.CfgDragonSplit;
import dev.pelbebex.rhizome.config.CfgUndyingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import org.junit.jupiter.api.Test;

import java.util.List;

import static dev.pelbebex.rhizome.GameHarness.has;
import static org.junit.jupiter.api.Assertions.*;

class DungeonJobsTest {
    /**
     * The exact line printed when a note-block pling plays at volume and pitch 1, so counting it
     * counts the alerts.
     */
    private static final String PLING = "sound: minecraft:block.note_block.pling 1.0 1.0";

    private static long count(List<String> out, String line) {
        // Counts exact matches, unlike has, which checks only prefixes.
        return out.stream().filter(line::equals).count();
    }

    @Test
    void m7DragonsSplitTheFirstTwoSpawnsCountDownAndGlow() {
        // "join" again: the world-join event (which arms the spawn timers) fires from the second join on
        List<String> out = GameHarness.fresh("join", "chat \"[BOSS] Wither King: Oh, this one hurts!\"", "entity ender_dragon 70 56 19 125",
                "particle enchant 56.2 19 125", "particle enchant 56 19 125", "ping 9001", "particle enchant 84 19 94", "render");
        assertEquals(2, count(out, PLING)); // the particle off the spawn point is no spawn
        assertTrue(has(out, "text \"Purple\" 70,90 #FFFF55FF") && has(out, "text \"Blue\" 260,90 #FF55FFFF"), out::toString);
        assertTrue(has(out, "text \"➹\"") && has(out, "text \"☄\""));
        assertTrue(has(out, "text \"4.95 s\"") && has(out, "text \"5.00 s\""));
        assertTrue(out.contains("entity ender_dragon 70 at 56,19,125 glowing #FFFFFFFF"));
    }

    @Test
    void dragonSplitPairsTwoColoursWhereTheConfigScreenPutsThem() {
        GameHarness.fresh("config");
        GameHarness.clickWidget("Dragon Split", "left");
        // The click at 200,126 changes cfgDragonSplit.labelX; the finally block puts LABEL_X back.
        GameHarness.run("click 200 126", "tap ESCAPE");
        try {
            List<String> out = GameHarness.run("chat \"§5The Purple dragon will spawn soon!\"", "chat \"§5The Purple dragon will spawn soon!\"",
                    "chat \"§cThe Red dragon will spawn soon!\"", "render text");
            assertEquals(1, count(out, PLING)); // a repeated colour is no pair
            // Purple and Red form the pair, and both the letters and the colour names are drawn at
            // scale 4.
            assertTrue(out.containsAll(List.of("text \"A\" 128,67.5 #FFFFFFFF shadow scale 4", "text \"M\" 328,67.5 #FFFFFFFF shadow scale 4",
                    "text \"Purple\" 68,135 #FFAA00AA shadow scale 4", "text \"Red\" 304,135 #FFFF5555 shadow scale 4")), out::toString);
        } finally {
            GameHarness.run("tick 60");
            ModConfig.getInstance().cfgDragonSplit.labelX = CfgDragonSplit.LABEL_X;
        }
    }

    @Test
    void undyingTimerPlaysTheTypedSoundAndCountsDownOnClientTicks() {
        GameHarness.fresh("config");
        GameHarness.clickWidget("Undying Timer", "left");
        try {
            GameHarness.run("click 100 46", "key LEFT_CONTROL down", "tap A", "key LEFT_CONTROL up", "type entity.cat.ambient",
                    "click 100 136", "key LEFT_CONTROL down", "tap A", "key LEFT_CONTROL up", "type cat.ambent", "click 284 72", "tap ESCAPE", "tap ESCAPE");
            List<String> out = GameHarness.run("chat \"§aYour §9⚚ Bonzo's Mask §asaved your life!\"", "render text", "tick 2", "render text",
                    "chat \"Second Wind Activated! Your Spirit Mask saved your life!\"");
            assertEquals(List.of("sound: minecraft:entity.cat.ambient 1.0 1.0"), out.stream().filter(l -> l.startsWith("sound")).toList());
            // Two ticks take the timer from 2.80 s to 2.70 s, which is 0.05 s per tick.
            assertTrue(has(out, "text \"Clownin' Around\" 195,130.5") && has(out, "text \"2.80 s\"") && has(out, "text \"2.70 s\""), out::toString);
        } finally {
            GameHarness.run("tick 60");
            // A new CfgUndyingTimer puts every field back to its initial value.
            ModConfig.getInstance().cfgUndyingTimer = new CfgUndyingTimer();
        }
    }

    @Test
    void melodyAnnouncesEachNewStageOutsideTheCooldown() {
        List<String> out = GameHarness.fresh("container 6 \"Click the button on time!\"", "slot 19 lime_stained_glass_pane",
                "slot 28 lime_stained_glass_pane", "tick 8", "slot 38 red_stained_glass_pane", "slot 37 lime_stained_glass_pane", "tap ESCAPE");
        // Only 1/4 and 3/4 are expected. The change straight after the first falls inside the
        // cooldown, and the one after 8 ticks does not.
        assertEquals(List.of("sent command: pchat Melody: 1/4", "sent command: pchat Melody: 3/4"), out.stream().filter(l -> l.startsWith("sent")).toList());
    }

    @Test
    void quickMaskSwapSwapsTwoWhitelistedMasks() {
        GameHarness.fresh();
        // Index 3 holds the goggles, so the first G press must click nothing.
        ModConfig.getInstance().cfgQuickMaskSwap.quickMaskSwapIndex = 3;
        try {
            List<String> out = GameHarness.run("bind rhizome.quick_mask_swap G", "give 39 player_head \"§9Bonzo's Mask\" BONZO_MASK",
                    "give 2 player_head \"§5Spirit Mask\" SPIRIT_MASK", "give 3 player_head Goggles WITHER_GOGGLES", "inventory", "tap G", "tick");
            assertFalse(has(out, "slot click")); // the goggles are not a mask
            // Index 2 holds the Spirit Mask. The swap is a SWAP click on screen slot 5 with button
            // 2, after which slot 5 shows that mask.
            ModConfig.getInstance().cfgQuickMaskSwap.quickMaskSwapIndex = 2;
            out = GameHarness.run("tap G", "screen");
            assertTrue(out.contains("slot click: 5 2 SWAP") && out.contains("  slot 5 minecraft:player_head \"Spirit Mask\""), out::toString);
        } finally {
            // Resets the index to -1, then unbinds the key and fills the three given slots with
            // air.
            ModConfig.getInstance().cfgQuickMaskSwap.quickMaskSwapIndex = -1;
            GameHarness.run("tap ESCAPE", "bind rhizome.quick_mask_swap UNKNOWN", "give 2 air", "give 3 air", "give 39 air");
        }
    }
}
