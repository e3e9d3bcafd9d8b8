/*
 * Checks three things about the config file: a changed value survives a game quit, hand-written
 * JSON5 with comments and unquoted keys is read, and defaults are written when the file is
 * missing. The three steps share one file and build on each other, so they must run in this order.
 */
package dev.pelbebex.rhizome;

import dev.pelbebex.rhizome.config.ModConfig;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ConfigTest {
    @Test
    void configSurvivesRestartReadsHandEditsAndWritesDefaultsWhenMissing() throws Exception {
        Path file = GameHarness.gameDir().resolve("config/rhizome.json5");
        ModConfig.getInstance().rekindleTime = 37;
        GameHarness.run("quit");
        ModConfig.HOLDER.load();
        assertEquals(37, ModConfig.getInstance().rekindleTime);

        // Replaces the written entry with a comment and an unquoted key, both of which plain JSON
        // would reject.
        String edited = Files.readString(file).replaceFirst("\"rekindleTime\": 37", "// edited by hand\n  rekindleTime: 12");
        Files.writeString(file, edited);
        ModConfig.HOLDER.load();
        assertEquals(12, ModConfig.getInstance().rekindleTime);

        Files.delete(file);
        ModConfig.HOLDER.load();
        // Loading must write a missing file back out, not only fall back to defaults in memory.
        assertTrue(Files.exists(file));
        assertEquals(ModConfig.DEFAULT.rekindleTime, ModConfig.getInstance().rekindleTime);
        assertTrue(Files.readString(file).contains("\"rekindleTime\": " + ModConfig.DEFAULT.rekindleTime));
    }
}
