/*
 * Holds the mod's key bindings as static fields, each built from a ModKeyBindText and a GLFW key
 * code. registerKeyBinds hands each one to Fabric's KeyBindingHelper and appends it to keyBinds in
 * declaration order. The list stays empty until that call, and every further call appends all
 * seven again.
 */
package dev.pelbebex.rhizome.keybind;

import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.lwjgl.glfw.GLFW;

public class RhiKeyBinds {

    /**
     * Public and mutable; filled only by registerKeyBind, in registration order.
     */
    public static final List<ModKeyBind> keyBinds = new ArrayList<>();

    public static final ModKeyBind keyToggleSprint = new ModKeyBind(RhiTexts.key_bind.toggle_sprint, GLFW.GLFW_KEY_X);
    public static final ModKeyBind keyIndex = new ModKeyBind(RhiTexts.key_bind.index, GLFW.GLFW_KEY_Z);
    public static final ModKeyBind keyFunction = new ModKeyBind(RhiTexts.key_bind.function, GLFW.GLFW_KEY_R);
    /**
     * GLFW_KEY_UNKNOWN gives these four binds no default key.
     */
    public static final ModKeyBind keySecondAttack = new ModKeyBind(RhiTexts.key_bind.second_attack, GLFW.GLFW_KEY_UNKNOWN);
    public static final ModKeyBind keyWarpMenu = new ModKeyBind(RhiTexts.key_bind.warp_menu, GLFW.GLFW_KEY_UNKNOWN);
    public static final ModKeyBind keyPartyWaypoint = new ModKeyBind(RhiTexts.key_bind.party_waypoint, GLFW.GLFW_KEY_UNKNOWN);
    public static final ModKeyBind keyQuickMaskSwap = new ModKeyBind(RhiTexts.key_bind.quick_mask_swap, GLFW.GLFW_KEY_UNKNOWN);

    public static void registerKeyBinds() {
        registerKeyBind(keyToggleSprint);
        registerKeyBind(keyIndex);
        registerKeyBind(keyFunction);
        registerKeyBind(keySecondAttack);
        registerKeyBind(keyWarpMenu);
        registerKeyBind(keyPartyWaypoint);
        registerKeyBind(keyQuickMaskSwap);
    }

    private static void registerKeyBind(ModKeyBind keyBind) {
        // Registration comes first, so a bind whose registration throws is never added to the
        // list.
        KeyBindingHelper.registerKeyBinding(keyBind);

        keyBinds.add(keyBind);
    }

}
