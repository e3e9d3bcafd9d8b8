/*
 * Bundles one keybind's state for a tick: onPress and onRelease are edges, isDown is the current
 * level, and modifier is the held modifier or null. The nested Modifier enum maps each modifier to
 * one or more GLFW key or mouse-button codes and polls them live through GLFW.
 */
package dev.pelbebex.rhizome.module.modules.keybind;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public record KeyBindContext(boolean onPress, boolean isDown, boolean onRelease, @Nullable Modifier modifier) {
    public enum Modifier {
        WITH_SHIFT(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT),
        WITH_CTRL(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL),
        WITH_ALT(GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_ALT),
        WITH_TAB(GLFW.GLFW_KEY_TAB),
        WITH_LEFT_BUTTON(true, GLFW.GLFW_MOUSE_BUTTON_LEFT),
        WITH_RIGHT_BUTTON(true, GLFW.GLFW_MOUSE_BUTTON_RIGHT);

        private final boolean isMouse;
        private final int[] glfwCodes;

        /**
         * Key-based modifiers use this form, so isMouse is false and their codes are read with
         * glfwGetKey.
         */
        Modifier(int ... glfwCodes) {
            this(false, glfwCodes);
        }

        Modifier(boolean isMouse, int ... glfwCodes) {
            this.isMouse = isMouse;
            this.glfwCodes = glfwCodes;
        }

        /**
         * Returns true as soon as any listed code reads PRESS, so WITH_SHIFT holds for either the
         * left or the right shift key.
         */
        public boolean isDown(long window) {
            for (int glfwCode : glfwCodes) {
                if (this.isMouse) {
                    if (GLFW.glfwGetMouseButton(window, glfwCode) == GLFW.GLFW_PRESS) {
                        return true;
                    }
                } else {
                    if (GLFW.glfwGetKey(window, glfwCode) == GLFW.GLFW_PRESS) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
