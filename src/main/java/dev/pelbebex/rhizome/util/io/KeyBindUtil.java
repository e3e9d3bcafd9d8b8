/*
 * Detects the Ctrl+V paste chord by polling KeyBindManager.isKeyDown for each key.
 */
package dev.pelbebex.rhizome.util.io;

import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;

import org.lwjgl.glfw.GLFW;

public class KeyBindUtil {
    /**
     * Reads the raw key state: true while either Control key and V are down.
     */
    public static boolean isPasteDown() {
        // Either Control key counts. Other held keys, such as Shift, do not stop a match.
        return (KeyBindManager.isKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL) || KeyBindManager.isKeyDown(GLFW.GLFW_KEY_RIGHT_CONTROL))
                && KeyBindManager.isKeyDown(GLFW.GLFW_KEY_V);
    }
}
