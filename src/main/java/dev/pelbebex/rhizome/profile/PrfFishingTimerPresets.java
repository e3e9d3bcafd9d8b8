/*
 * Builds both presets once, in the static initializer, as 41 rows each, covering 0.0 to 4.0
 * seconds.
 */
package dev.pelbebex.rhizome.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * Two built-in profiles in PrfFishingTimerLoader's layout {bar, sound id, volume, pitch}. Row i is
 * the timer at i tenths; row 0 is the bite.
 */
public class PrfFishingTimerPresets {
    /**
     * The time as a number, with a pling that rises as the timer runs out.
     */
    public static final List<String[]> P1 = new ArrayList<>();
    /**
     * A bar of up to ten strokes, one per 0.4 s, with a hat tick and a bell on the bite.
     */
    public static final List<String[]> P2 = new ArrayList<>();

    static {
        for (int i = 0; i <= 40; i++) {
            // Row 25 shows "&e2.5". The pitch falls by one per row from 24 at the bite down to 0
            // at row 24 and stays 0 after that; for example, row 10 gets pitch 14.
            P1.add(new String[] {i == 0 ? "&c&l!!!" : "&e" + i / 10 + "." + i % 10, "block.note_block.pling", "1.0", String.valueOf(Math.max(0, 24 - i))});
            // (i + 3) / 4 rounds up, so rows 1 to 4 show one stroke and row 40 shows ten.
            P2.add(new String[] {i == 0 ? "&c!!!" : "&a" + "|".repeat((i + 3) / 4), i == 0 ? "block.note_block.bell" : "block.note_block.hat", "1.0", "12"});
        }
    }
}
