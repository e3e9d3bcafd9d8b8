/*
 * End-to-end tests of chat and index features, driven through GameHarness commands. They cover
 * channel routing of typed chat, simple chat triggers, the rekindle delay after death, chat macros
 * and their editor, the index's dungeon, bazaar, auction and warp buttons, the simple warp menu,
 * and StringUtil parsing. Results are read from printed lines such as "sent command: ..." and
 * "screen: ...", filtered by prefix. Because the game and config live for the whole JVM, each test
 * puts back the shared ModConfig fields it changed before it ends.
 */
package dev.pelbebex.rhizome.jobs;

import dev.pelbebex.rhizome.GameHarness;
import dev.pelbebex.rhizome.config.CfgChatMacro;
import dev.pelbebex.rhizome.config.CfgSimpleChatTrigger;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.gadget.ChatChannels;
import dev.pelbebex.rhizome.util.math.Vec2i;
import dev.pelbebex.rhizome.util.string.StringUtil;
import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class ChatJobsTest {
    /** Starts the game before the config is read; closes every mod screen, also those left on the mod's screen stack. */
    @BeforeEach
    @AfterEach
    void closeModScreens() {
        GameHarness.closeModScreens();
    }

    /** Clicks the n-th widget of the open screen that is of the given type. */
    private static List<String> clickNth(Class<?> type, int n) {
        // Takes widgets of the given type in the screen's child order. n is zero-based, and an
        // index past the end throws IndexOutOfBoundsException.
        class_339 w = (class_339) GameHarness.client().field_1755.method_25396().stream().filter(type::isInstance).toList().get(n);
        // Sends the click with no button word, unlike clickWidget.
        return GameHarness.run("click " + (w.method_46426() + w.method_25368() / 2) + " " + (w.method_46427() + w.method_25364() / 2));
    }

    private static List<String> sent(List<String> out) {
        return GameHarness.starting(out, "sent ");
    }

    @Test
    void chatChannelsRouteTypedText() {
        // With PARTY, plain text goes out as pchat, while text starting with a slash is still sent
        // as its own command.
        ChatChannels.chatChannel = ChatChannels.ChatChannel.PARTY;
        assertEquals(List.of("sent command: pchat hi", "sent command: warp hub"),
                sent(GameHarness.fresh("say hi", "say /warp hub", "tap T", "tick", "tap ENTER")));
        GameHarness.run("tap T", "tick");
        // Left-clicking "Normal" switches to plain chat, so "hello" is sent unchanged.
        GameHarness.clickWidget("Normal", "left");
        assertEquals(List.of("sent chat: hello"), sent(GameHarness.run("type hello", "tap ENTER")));
        GameHarness.run("tap T", "tick");
        GameHarness.clickWidget("All", "right");
        assertEquals(List.of("sent command: achat hey"), sent(GameHarness.run("type hey", "tap ENTER")));
        // Puts back the channel set at the start, for later tests.
        ChatChannels.chatChannel = ChatChannels.ChatChannel.PARTY;
    }

    @Test
    void simpleChatTriggerEditedViaCtShowsParsedTitleAndSound() {
        List<CfgSimpleChatTrigger> triggers = ModConfig.getInstance().cfgSimpleChatTriggerList;
        // Starts with no triggers, so the one made in the editor is the only entry.
        triggers.clear();
        GameHarness.fresh("tap T", "tick");
        GameHarness.clickWidget("CT", "left");
        GameHarness.clickWidget("+", "left");
        String[] typed = {"", "Inquisitor", "&6&lInq!", "block.note_block.pling"};
        // Text fields 1 to 3 get the criterion, the title and the sound id. Field 0 is never
        // clicked, so typed[0] is unused.
        for (int i = 1; i < 4; i++) {
            clickNth(class_342.class, i);
            GameHarness.run("type " + typed[i]);
        }
        GameHarness.run("tap ESCAPE", "tick");
        CfgSimpleChatTrigger regex = new CfgSimpleChatTrigger();
        regex.criterion = "Party > \\w+: go";
        regex.isRegex = true;
        regex.title = "GO";
        triggers.add(regex);
        // The chat line still carries § codes, yet the trigger fires on "Inquisitor". The "&6&l"
        // in the title is expected to draw as gold.
        List<String> out = GameHarness.run("chat §5Minos Inquisitor §fspawned", "render quad text");
        assertTrue(out.contains("sound: minecraft:block.note_block.pling 1.0 1.0"));
        assertTrue(out.stream().anyMatch(l -> l.startsWith("quad text [187.6,") && l.contains(" #FFFFAA00]")), "gold title");
        // Two matching messages are sent, yet the title must appear exactly once.
        out = GameHarness.run("chat Party > Steve: go now", "chat Party > Steve: go", "render text");
        assertFalse(out.stream().anyMatch(l -> l.startsWith("sound")), "no sound for an empty sound id");
        assertEquals(1, out.stream().filter(l -> l.startsWith("text \"GO\"")).count());
        // Clears the list again so later tests see no triggers.
        triggers.clear();
    }

    @Test
    void rekindleTimeCancelsItemUseOnSpawnBlockAfterDeath() {
        ModConfig.getInstance().rekindleTime = 20;
        String death = "chat §c ☠ §7You were killed by Zombie§7.";
        // Joins at the position the cancellation is tied to and waits two ticks before the death
        // message.
        GameHarness.fresh("join -360.5 80 -430.5", "tick 2");
        // With rekindleTime 20, a use right after the death message and another after 18 ticks are
        // both cancelled; the use after one more tick, checked next, goes through.
        assertTrue(GameHarness.run(death, "use", "tick 18", "use").stream().noneMatch(l -> l.startsWith("use:")));
        assertTrue(GameHarness.run("tick", "use").contains("use: empty hand"));
        // without the leading space it is no death message; away from a spawn block nothing is cancelled
        assertTrue(GameHarness.run("chat ☠ You were killed by Zombie.", "use").contains("use: empty hand"));
        assertTrue(GameHarness.run("join 0 64 0", "tick 2", death, "use").contains("use: empty hand"));
        // Waits out the window so that the death message sent at 0 64 0 cannot cancel uses in a
        // later test.
        GameHarness.run("tick 20");
    }

    @Test
    void chatMacrosFromIndexAndTheirEditorBehindTheTutorial() {
        ModConfig config = ModConfig.getInstance();
        config.cfgChatMacroList.clear();
        // With this flag set, the 🛠 button first shows the tutorial screen, and its Done button
        // leads on to the entry list.
        config.hintRecord.modDirectionButtonUsage = true;
        GameHarness.fresh("key Z down", "tick");
        assertTrue(GameHarness.clickWidget("🛠", "left").contains("screen: ScreenModDirectionButtonUsage"));
        assertTrue(GameHarness.clickWidget("Done", "left").contains("screen: ScreenEntryList"));
        GameHarness.run("key Z up", "tick");
        GameHarness.clickWidget("+", "left");
        clickNth(class_342.class, 0);
        // The first field gets "Hi" and the second "/p warp"; the second is later sent as the
        // command "p warp".
        GameHarness.run("type Hi");
        clickNth(class_342.class, 1);
        GameHarness.run("type /p warp", "tap ESCAPE", "tick");
        // Added straight to the list, next to the macro made in the editor.
        config.cfgChatMacroList.add(new CfgChatMacro("Ask", "/pc ready", new Vec2i(1, 0), 1, true, 4));
        // Releasing Z with the mouse at 10,10 must send the edited macro and nothing from "Ask".
        assertEquals(List.of("sent command: p warp"), sent(GameHarness.run("key Z down", "tick", "mouse 10 10", "render none", "key Z up", "tick")));
        GameHarness.run("key Z down", "tick");
        GameHarness.clickWidget("Ask", "left");
        // "X" lands after the four characters "/pc ", which matches the last constructor argument,
        // 4.
        assertTrue(GameHarness.run("key Z up", "tick", "type X", "screen").contains("  class_342 4,258 476x12 text \"/pc Xready\" focused"));
        GameHarness.run("tap ESCAPE", "key Z down", "tick");
        assertTrue(GameHarness.clickWidget("🛠", "left").contains("screen: ScreenEntryList"));
        GameHarness.run("key Z up", "tick");
        // Empties the macro list so later tests start without these macros.
        config.cfgChatMacroList.clear();
    }

    @Test
    void quickDungeonBazaarAuctionAndWarpFromIndex() {
        ModConfig config = ModConfig.getInstance();
        GameHarness.fresh("key Z down", "tick");
        GameHarness.clickWidget("💀", "left");
        // A left click on F1 must send exactly its floor command.
        assertEquals(List.of("sent command: joininstance CATACOMBS_FLOOR_ONE"), sent(GameHarness.clickWidget("F1", "left")));
        GameHarness.run("key Z up", "tick", "key Z down", "tick");
        GameHarness.clickWidget("💀", "left");
        // an emptied floor command sends nothing
        GameHarness.clickWidget("M7", "middle");
        clickNth(class_342.class, 0);
        // Select all and Backspace empty the field, and leaving with Escape keeps the empty value.
        GameHarness.run("key LEFT_CONTROL down", "tap A", "key LEFT_CONTROL up", "tap BACKSPACE", "tap ESCAPE", "tick");
        assertEquals(List.of(), sent(GameHarness.clickWidget("M7", "left")));
        // Puts the M7 command back for later tests.
        config.cfgQuickDungeonCommand.masterModeCatacombFloor7.str = "/joininstance MASTER_CATACOMBS_FLOOR_SEVEN";
        String[][] hub = {{"Ⓑ", "sent command: bz"}, {"Ⓐ", "sent command: ah"}, {"🗺", "sent command: warp"}};
        // With the default warp menu on, the map button sends plain "warp", in the same way the
        // bazaar and auction buttons send their commands.
        config.useDefaultWarpMenu = true;
        for (String[] button : hub) {
            // Z is released and pressed again before each button so the index opens anew.
            GameHarness.run("key Z up", "tick", "key Z down", "tick");
            assertEquals(List.of(button[1]), sent(GameHarness.clickWidget(button[0], "left")));
        }
        config.useDefaultWarpMenu = false;
        GameHarness.run("key Z up", "tick", "key Z down", "tick");
        // With the default menu off, the same button opens the mod's own warp menu instead of
        // sending a command.
        assertTrue(GameHarness.clickWidget("🗺", "left").contains("screen: ScreenSimpleWarpMenu"));
        GameHarness.run("key Z up", "tick");
    }

    @Test
    void simpleWarpMenuAnchorsSendWarpsAndItsStyleIsEdited() {
        var style = ModConfig.getInstance().cfgSimpleWarpMenu;
        // Binds the warp menu to M. At 284,142 the hub entry's name and command text are drawn,
        // and a click there sends "hub".
        List<String> out = GameHarness.fresh("bind rhizome.warp_menu M", "tap M", "tick", "mouse 284 142", "render text");
        assertTrue(out.containsAll(List.of("screen: ScreenSimpleWarpMenu", "text \"SkyBlock Hub\" 296,130 #FFFFFFFF shadow", "text \"/hub\" 296,142 #FFFFFFFF shadow")));
        assertEquals(List.of("sent command: hub"), sent(GameHarness.run("click 284 142")));
        assertEquals(List.of("sent command: warp garden"), sent(GameHarness.run("tap M", "tick", "click 337 197 right")));
        GameHarness.run("tap M", "tick");
        GameHarness.clickWidget("🛠", "left");
        GameHarness.clickWidget("Offset Y", "left");
        // A single left click on "Offset Y" must leave the field at 0.
        assertEquals(0, style.offsetY);
        // the menu opened next is laid out with the new offset
        assertTrue(GameHarness.fresh("tap M", "tick", "render texture").stream().anyMatch(l -> l.contains("anchor/private_island.png 329,187")));
        // Sets the offset back to -24 for later tests.
        style.offsetY = -24;
        // UNKNOWN unbinds the key so M is free in later tests.
        GameHarness.run("bind rhizome.warp_menu UNKNOWN");
    }

    @Test
    void stringUtilParsesCoordinatesIdsAndNumbers() {
        assertEquals(Optional.of(new class_2382(1, -2, 3)), StringUtil.parseWaypointCoord("1, -2, 3"));
        // Full-width commas and narrow no-break spaces also separate the numbers. A leading plus
        // and trailing spaces are accepted, but a leading space is not.
        assertEquals(Optional.of(new class_2382(4, 5, 6)), StringUtil.parseWaypointCoord("+4\uff0c5\u202f6  "));
        // A number too large for an int becomes 0 instead of failing the whole parse.
        assertEquals(Optional.of(new class_2382(0, 1, 2)), StringUtil.parseWaypointCoord("99999999999 1 2"));
        for (String bad : List.of("1, 2", "a b c", " 1 2 3", "1.5 2 3", "")) assertEquals(Optional.empty(), StringUtil.parseWaypointCoord(bad), bad);
        assertEquals(class_2960.method_60655("minecraft", "stone"), StringUtil.getIdByString("stone"));
        assertEquals(class_2960.method_60655("foo", "bar"), StringUtil.getIdByString("foo:bar"));
        // The namespace defaults to minecraft, and a trailing colon gives the path before it.
        assertEquals(class_2960.method_60655("minecraft", "a"), StringUtil.getIdByString("a:"));
        // Two colons or an upper-case letter give null.
        for (String bad : List.of("", "a:b:c", "Stone")) assertNull(StringUtil.getIdByString(bad), bad);
        // Exponents are not read: "1.5e3-4" splits into 1.5, 3 and -4.
        assertEquals(List.of(1.5, 3.0, -4.0), StringUtil.getDoublesFromString("1.5e3-4"));
        assertEquals(7, StringUtil.getIntWithLimit("7", i -> i > 0, 5));
        // Text that does not parse counts as 0. With i > 0, that 0 is rejected and the default 5
        // is returned; with i >= 0 below, the 0 itself passes.
        assertEquals(5, StringUtil.getIntWithLimit("x", i -> i > 0, 5));
        assertEquals(0, StringUtil.getIntWithLimit("x", i -> i >= 0, 5));
        // Surrounding spaces are trimmed before parsing.
        assertEquals(-2.5, StringUtil.getDouble(" -2.5 "));
        assertEquals(9, StringUtil.getInt("nine", 9));
    }
}
