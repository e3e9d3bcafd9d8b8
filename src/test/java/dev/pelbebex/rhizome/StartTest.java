/*
 * Starts the game once and checks that the mod is wired up. It verifies that the mixin audit
 * passes and every client mixin listed in rhizome.mixins.json is applied. It then checks that the
 * seven key bindings and the click sound are registered, that module init ran, and that a client
 * tick reaches the modules.
 */
package dev.pelbebex.rhizome;

import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7923;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @Test
    void startRegistersKeysSoundsEventsModulesAndAppliesEveryMixin() throws Exception {
        GameHarness.game();
        // assertDoesNotThrow turns any failure raised during the audit into a test failure that
        // carries the cause.
        assertDoesNotThrow(() -> MixinEnvironment.getCurrentEnvironment().audit());
        // every mixin of the config has been applied to its target (audit loaded every target)
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/rhizome.mixins.json"))).getAsJsonObject();
        config.getAsJsonArray("client").forEach(e -> assertFalse(
                Mixins.getMixinsForClass(config.get("package").getAsString() + "." + e.getAsString()).isEmpty(), e.getAsString()));
        // the controls list holds the seven bindings
        assertTrue(Arrays.asList(GameHarness.client().field_1690.field_1839).containsAll(RhiKeyBinds.keyBinds));
        // Counting by the "rhizome." prefix also catches an extra binding, which containsAll alone
        // would miss.
        assertEquals(7, Arrays.stream(GameHarness.client().field_1690.field_1839).map(class_304::method_1431).filter(k -> k.startsWith("rhizome.")).count());
        assertNotNull(class_7923.field_41172.method_63535(class_2960.method_60655("rhizome", "mod_button_click")));
        // every module's init ran: the mask whitelist is read from the config in QuickMaskSwap.init
        var whitelist = Class.forName("dev.pelbebex.rhizome.module.modules.skyblock.dungeon.QuickMaskSwap").getDeclaredField("maskWhiteSet");
        // The field is private, so it is read by reflection.
        whitelist.setAccessible(true);
        assertFalse(((HashSet<?>) whitelist.get(null)).isEmpty());
        // the client tick reaches the modules: holding the index key opens the index
        assertTrue(GameHarness.fresh("key Z down", "tick").contains("screen: ScreenIndex"));
        // Releases Z so later tests do not start with the key held.
        GameHarness.run("key Z up", "tick");
    }
}
