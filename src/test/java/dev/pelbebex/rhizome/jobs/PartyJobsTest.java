/*
 * Tests the party features by feeding chat lines, look targets and clicks into the game harness,
 * then checking sent commands, sounds and drawn text. The features covered are shared waypoints
 * from party chat, the waypoint share key and screen, rare-event titles and the party-finder
 * member list. Helpers filter the harness output: sent commands by prefix, titles by their fixed
 * colour and scale, and line counts by prefix. Config entries a test adds or changes are put back
 * at its end, and mod screens are closed before and after every test.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.CfgRareEvent;
import dev.pelbebex.rhizome.config.ModConfig;
import net.fabricmc.loader.launcher.Game;
import net.minecraft.class_7439;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PartyJobsTest {
    /** Starts the game before the config is read; closes every mod screen, also those left on the mod's screen stack. */
    @BeforeEach
    @AfterEach
    void closeModScreens() {
        GameHarness.closeModScreens();
    }

    /**
     * Places a block at 0 63 3 and looks at it from just below its top face, so shares name the
     * position above it, 0 64 3. The commands are pipe-separated so tests can split them or join
     * more on.
     */
    private static final String LOOK_AT_BLOCK_TOP = "block 0 63 3|look 0.5 63.9 3.5|render none";

    private static List<String> sent(List<String> out) {
        // Keeps only the lines that begin with "sent ".
        return GameHarness.starting(out, "sent ");
    }

    /** A title: centred, four times the size, below titles still shown from before. */
    private static boolean title(List<String> out, String text, int x) {
        // The match is on the left x of the scaled text, so the expected value depends on the
        // title's width.
        return out.stream().anyMatch(l -> l.startsWith("text \"" + text + "\" " + x + ",") && l.endsWith(" #FFFFFFFF shadow scale 4"));
    }

    private static long count(List<String> out, String prefix) {
        return out.stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    void partyWaypointReceivedShowsTitlePlingAndMarkerUntilWalkedInto() {
        // Only Steve's first message makes a waypoint: Alex's message and the one with a
        // fractional X draw nothing and add no pling.
        List<String> out = GameHarness.fresh("tab Player Steve", "chat Party > [MVP+] Steve: X: 0 Y: 64 Z: 12 | Inquisitor",
                "chat Party > [MVP+] Alex: X: 5 Y: 64 Z: 5 | Nobody", "chat Party > Steve: X: 1.5 Y: 64 Z: 5 | Bad", "look 0.5 64.5 12.5", "render text");
        assertEquals(1, count(out, "sound: minecraft:block.note_block.pling 1.0 1.0"));
        assertTrue(title(out, "Inquisitor", 120));
        // the marker is centred on the looked-at point (scale 64 of the 1/4 GUI scale), lifted by 4.5 * scale pixels
        assertTrue(out.stream().anyMatch(l -> l.startsWith("text \"Inquisitor\" -240") && l.endsWith(",63 #FFFF7F50 shadow scale 16")), "marker");
        assertEquals(0, count(out, "text \"Nobody\"") + count(out, "text \"Bad\""));
        // The marker is still there after 100 ticks, so it does not expire by time alone.
        assertEquals(1, count(GameHarness.run("tick 100", "render text"), "text \"Inquisitor\""));
        // Walking forward for 40 ticks reaches the waypoint, which removes it.
        assertEquals(0, count(GameHarness.run("key W down", "tick 40", "key W up", "render text"), "text \"Inquisitor\""));
    }

    @Test
    void partyWaypointKeySharesTheLookedAtBlock() {
        // The first tap, with no block targeted, sends nothing. The block at 3 64 5, looked at on
        // its z = 5 face, is shared as the neighbouring position 3 64 4, with Unknown as the
        // message.
        List<String> out = GameHarness.fresh("bind rhizome.party_waypoint P", "tap P", "tick", "block 3 64 5", "look 3.5 64.5 5", "render none", "tap P", "tick");
        assertEquals(List.of("sent command: pchat X: 3 Y: 64 Z: 4 | Unknown"), sent(out));
        GameHarness.run("bind rhizome.party_waypoint UNKNOWN");
    }

    @Test
    void rareEventIsTitledAndSentWithTheNextShareUntilItExpires() {
        CfgRareEvent event = new CfgRareEvent();
        event.event = "Minos Inquisitor";
        event.message = "Inq!";
        // The event is added to the shared config list, so it is removed at the end.
        ModConfig.getInstance().cfgRareEvents.add(event);
        // the duration slider in the share button's config (middle click) shows the stored value
        ModConfig.getInstance().cfgPartyWaypointShare.rareEventDuration = 16;
        GameHarness.fresh("key Z down", "tick", "click 240 170 middle", "key Z up", "tick");
        // The slider shows 16, the value stored before the screen opened.
        assertTrue(GameHarness.run("screen").contains("  ModIntegerSlider 140,119 200x15 \"Rare Event Duration: 16\""));
        GameHarness.closeModScreens();
        // Changed after the slider check, so the rare drop below uses 60.
        ModConfig.getInstance().cfgPartyWaypointShare.rareEventDuration = 60;
        // The colour codes in the chat line do not stop the event name from matching; the title
        // shows the configured message, not the event name.
        List<String> out = GameHarness.fresh("chat §aRARE DROP! You dug out a §5Minos Inquisitor§a!", "render text", "bind rhizome.party_waypoint P");
        assertTrue(out.contains("sound: minecraft:block.note_block.pling 1.0 1.0") && title(out, "Inq!", 192));
        out = GameHarness.run((LOOK_AT_BLOCK_TOP + "|tap P|tick|chat Minos Inquisitor again|tick 60|tap P|tick").split("\\|"));
        // The first share carries the event's message; 60 ticks later the share falls back to
        // Unknown, so by then the event has lapsed.
        assertEquals(List.of("sent command: pchat X: 0 Y: 64 Z: 3 | Inq!", "sent command: pchat X: 0 Y: 64 Z: 3 | Unknown"), sent(out));
        GameHarness.run("bind rhizome.party_waypoint UNKNOWN");
        ModConfig.getInstance().cfgRareEvents.remove(event);
    }

    @Test
    void partyManagerListsJoinersFromTheChatHookAndSendsItsCommands() {
        // The first line carries colour codes and the third repeats Notch, yet Notch is listed
        // only once.
        GameHarness.fresh("chat §dParty Finder §f> Notch joined the dungeon group! (Mage Level 30)",
                "chat Party Finder > jeb_ joined the dungeon group! (Tank Level 12)", "chat Party Finder > Notch joined the dungeon group! (Mage Level 30)");
        // action-bar (overlay) messages are not chat
        GameHarness.client().getNetworkHandler().handle(new class_7439(Game.text("Party Finder > Herobrine joined the dungeon group!"), true));
        GameHarness.run("key Z down", "tick");
        // The Index button labelled P opens the party manager.
        GameHarness.clickWidget("P", "left");
        GameHarness.run("key Z up", "tick");
        List<String> screen = GameHarness.run("screen");
        // Rows are six screen lines apart, which matches a name button followed by the five action
        // buttons tested below; the third row has an empty name.
        assertEquals("  ModButton 45,65 300x15 \"Notch\"", screen.get(1));
        assertEquals("  ModButton 45,83 300x15 \"jeb_\"", screen.get(7));
        assertEquals("  ModButton 45,101 300x15 \"\"", screen.get(13));
        assertTrue(GameHarness.clickWidget("Notch", "left").contains("clipboard: Notch"));
        String[][] buttons = {{"📃", "pv"}, {"-", "p remove"}, {"🚫", "block add"}, {"+", "p invite"}, {"❤", "f"}};
        // Each action button sends its command with the row's name appended.
        for (String[] b : buttons) assertEquals(List.of("sent command: " + b[1] + " Notch"), sent(GameHarness.clickWidget(b[0], "left")));
        // A click in the empty third row's button area sends nothing.
        assertEquals(List.of(), sent(GameHarness.run("click 355 108")));
    }

    @Test
    void waypointShareScreenSharesTypedOrPresetMessages() {
        // The preset is shared config, so it is reset to an empty string at the end.
        ModConfig.getInstance().waypointSharePreset[0].str = "Preset one";
        GameHarness.fresh(LOOK_AT_BLOCK_TOP.split("\\|"));
        // Party uses pchat with upper-case axes, while Public uses achat with lower-case axes; an
        // empty typed message falls back to Unknown.
        String[][] shares = {{"Party", "Inquisitor", "sent command: pchat X: 0 Y: 64 Z: 3 | Inquisitor"}, {"Public", "", "sent command: achat x: 0 y: 64 z: 3 | Unknown"}};
        for (String[] share : shares) {
            GameHarness.run("key Z down", "tick");
            GameHarness.clickWidget("➹", "left");
            GameHarness.run("key Z up", "tick", "type " + share[1]);
            assertEquals(List.of(share[2]), sent(GameHarness.clickWidget(share[0], "left")));
        }
        GameHarness.run("key Z down", "tick");
        GameHarness.clickWidget("➹", "left");
        GameHarness.run("key Z up", "tick");
        // Clicking the first preset shares its text with nothing typed.
        assertEquals(List.of("sent command: pchat X: 0 Y: 64 Z: 3 | Preset one"), sent(GameHarness.run("click 91 54")));
        ModConfig.getInstance().waypointSharePreset[0].str = "";
    }
}
