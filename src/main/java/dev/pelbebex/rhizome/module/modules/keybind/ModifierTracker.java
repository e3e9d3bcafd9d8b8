/*
 * Tracks which modifier was pressed most recently. It compares live GLFW states at tick start
 * against the states saved at the previous tick end. Within a tick, onClientTickStart must run
 * before onClientTickEnd, because the end hook overwrites those saved states.
 */
package dev.pelbebex.rhizome.module.modules.keybind;

import dev.pelbebex.rhizome.module.event.ClientContext;

import org.jetbrains.annotations.Nullable;

public class ModifierTracker {
    // Modifier states from the end of the previous tick
    private final boolean[] modifiersDownPre = new boolean[KeyBindContext.Modifier.values().length];
    @Nullable
    private KeyBindContext.Modifier currModifier = null;
    private boolean isValid = false;

    protected void onClientTickStart(ClientContext ctx) {
        boolean anyReleased = false;
        // This loop detects a release: some modifier was down last tick and is up now.
        for (int i = 0; i < modifiersDownPre.length; i++) {
            if (!KeyBindContext.Modifier.values()[i].isDown(ctx.client.method_22683().method_4490())) {
                if (modifiersDownPre[i]) {
                    anyReleased = true;
                    break;
                }
            }
        }
        KeyBindContext.Modifier onPressModifier = null;
        // This loop finds a newly pressed modifier; if several go down in the same tick, the last
        // one in enum order wins.
        for (int i = 0; i < modifiersDownPre.length; i++) {
            if (!modifiersDownPre[i]) {
                if (KeyBindContext.Modifier.values()[i].isDown(ctx.client.method_22683().method_4490())) {
                    onPressModifier = KeyBindContext.Modifier.values()[i];
                }
            }
        }

        // A new press always replaces the current modifier, a release without a new press clears
        // it, and otherwise it stays. Holding Shift and then Ctrl gives WITH_CTRL; releasing Ctrl
        // while Shift is still held gives null, not WITH_SHIFT.
        if (onPressModifier == null && anyReleased) {
            isValid = false;
            currModifier = null;
        } else {
            if (onPressModifier != null) {
                isValid = true;
                currModifier = onPressModifier;
            }
        }
    }

    protected void onClientTickEnd(ClientContext ctx) {
        // Store the pre-tick state of the modifiers
        for (int i = 0; i < modifiersDownPre.length; i++) {
            modifiersDownPre[i] = KeyBindContext.Modifier.values()[i].isDown(ctx.client.method_22683().method_4490());
        }
    }

    @Nullable
    protected KeyBindContext.Modifier getModifier() {
        return isValid ? currModifier : null;
    }
}
