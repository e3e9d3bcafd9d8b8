package dev.pelbebex.rhizome.module.modules.keybind;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenIndex;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenSimpleWarpMenu;
import dev.pelbebex.rhizome.keybind.ModKeyBind;
import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.ChatUtil;
import dev.pelbebex.rhizome.util.mixin.IMixinKeyBinding;

import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Order matters: tick start reads the current states and tick end stores them as the previous
 * ones. onPress and onRelease therefore always compare against the previous tick.
 */
public class KeyBindManager implements ModModule {
    private static final ModifierTracker MODIFIER_TRACKER = new ModifierTracker();

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // Read the current key states and pass them through Mixins to the keybinds
        syncKeyBindStateStart(ctx);
        MODIFIER_TRACKER.onClientTickStart(ctx);

        // Open the index menu on press and close it again on release
        KeyBindContext keyIndexContext = getKeyBindContext(RhiKeyBinds.keyIndex);
        // The index menu is never opened over another screen.
        if (keyIndexContext.onPress() && !hasScreen(ctx)) {
            ModScreen.openScreen(new ScreenIndex(ctx));
        }
        if (keyIndexContext.onRelease()) {
            // Closes only if the index screen is still the open screen. A release while another
            // screen is open leaves it alone.
            if (ctx.client.field_1755 instanceof ScreenIndex screenIndex) {
                screenIndex.method_25419();
            }
        }

        // Open the simple warp screen if one key is just pressed and nothing else is open
        if (getKeyBindContext(RhiKeyBinds.keyWarpMenu).onPress() && !hasScreen(ctx)) {
            // Choose between the /warp command or the simple warp menu screen
            if (ModConfig.getInstance().useDefaultWarpMenu) {
                ChatUtil.sendChatMessage(ctx, "/warp");
            } else {
                ModScreen.openScreen(new ScreenSimpleWarpMenu(ctx));
            }
        }
    }

    @Override
    public void onClientTickEnd(ClientContext ctx) {
        // Store the key states as the previous states for the next tick
        syncKeyBindStateEnd(ctx);
        MODIFIER_TRACKER.onClientTickEnd(ctx);
    }

    // Store the state of each keybind at the start of each client tick
    private static void syncKeyBindStateStart(ClientContext ctx) {
        // For all custom keybinds, sync the keybind state
        for (ModKeyBind keyBind : RhiKeyBinds.keyBinds) {
            ((IMixinKeyBinding) keyBind).rhizome$setKeyDown(isKeyOrMouseDown(keyBind));
        }
        // For all vanilla keybinds used by this mod, sync the keybind state
        for (class_304 keyBind : getClientPlayKeyBinds(ctx)) {
            ((IMixinKeyBinding) keyBind).rhizome$setKeyDown(isKeyOrMouseDown(keyBind));
        }
        // Check if movement keys need to be overwritten while a ModScreen is open
        if (ctx.client.field_1755 instanceof ModScreen modScreen) {
            // While the screen allows movement, the movement keybinds follow the raw key state
            // even though a screen has focus.
            if (modScreen.allowMoveControl()) {
                syncMoveControlKeyBindState(ctx);
            } else {
                // The screen doesn't allow movement, so release the movement keybinds
                for (class_304 keyBind : getMoveControlKeyBinds(ctx)) {
                    // Without this, a movement key held when the screen opened would stay pressed.
                    keyBind.method_23481(false);
                }
            }
        }
    }

    private static void syncKeyBindStateEnd(ClientContext ctx) {
        // For all custom keybinds, sync the keybind state
        for (ModKeyBind keyBind : RhiKeyBinds.keyBinds) {
            ((IMixinKeyBinding) keyBind).rhizome$setKeyDownPre(isKeyOrMouseDown(keyBind));
        }
        // For all vanilla keybinds used by this mod, sync the keybind state
        for (class_304 keyBind : getClientPlayKeyBinds(ctx)) {
            ((IMixinKeyBinding) keyBind).rhizome$setKeyDownPre(isKeyOrMouseDown(keyBind));
        }
    }

    // Sync movement keys of vanilla Minecraft if a ModScreen is open and enables movement control
    public static void syncMoveControlKeyBindState(ClientContext ctx) {
        for (class_304 keyBind : getMoveControlKeyBinds(ctx)) {
            keyBind.method_23481(isKeyOrMouseDown(keyBind));
        }
    }

    // Utilities for more convenient use of the KeyBinds
    public static KeyBindContext getKeyBindContext(class_304 keyBind) {
        boolean isDown = ((IMixinKeyBinding) keyBind).rhizome$isKeyDown();
        boolean isDownPre = ((IMixinKeyBinding) keyBind).rhizome$isKeyDownPre();
        // Example: down last tick false and down now true gives onPress. Both true gives neither
        // edge.
        boolean onPress = isDown && !isDownPre;
        boolean onRelease = !isDown && isDownPre;
        // Every context gets the same tracked modifier, whatever keybind is asked for.
        return new KeyBindContext(onPress, isDown, onRelease, MODIFIER_TRACKER.getModifier());
    }

    public static boolean hasScreen(ClientContext ctx) {
        return ctx.client.field_1755 != null;
    }

    public static boolean isKeyDown(int glfwCode) {
        return GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), glfwCode) == GLFW.GLFW_PRESS;
    }

    public static boolean isMouseDown(int glfwCode) {
        return GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), glfwCode) == GLFW.GLFW_PRESS;
    }

    public static boolean isKeyOrMouseDown(class_304 keyBind) {
        class_3675.class_306 key = ((IMixinKeyBinding) keyBind).rhizome$getKey();
        long window = class_310.method_1551().method_22683().method_4490();
        // Keyboard keys use glfwGetKey and mouse buttons use glfwGetMouseButton. Any other key
        // type counts as not down.
        if (key.method_1442() == class_3675.class_307.field_1668) {
            // Do not handle unknown keys
            if (key.method_1444() == class_3675.field_16237.method_1444()) {
                return false;
            }
            return GLFW.glfwGetKey(window, key.method_1444()) == GLFW.GLFW_PRESS;
        } else if (key.method_1442() == class_3675.class_307.field_1672) {
            return GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS;
        }
        return false;
    }

    public static List<class_304> getMoveControlKeyBinds(ClientContext ctx) {
        class_315 options = ctx.client.field_1690;
        // These seven keybinds are also the first seven of getClientPlayKeyBinds. Both lists need
        // to be edited together. A new list is built on every call.
        return List.of(options.field_1894, options.field_1913, options.field_1881, options.field_1849, options.field_1903, options.field_1832, options.field_1867);
    }

    public static List<class_304> getClientPlayKeyBinds(ClientContext ctx) {
        class_315 options = ctx.client.field_1690;
        // Only keybinds in this list get their press and release edges tracked by
        // syncKeyBindStateStart and syncKeyBindStateEnd.
        return List.of(options.field_1894, options.field_1913, options.field_1881, options.field_1849, options.field_1903, options.field_1832, options.field_1867, options.field_1886, options.field_1904, options.field_1871);
    }
}
