/*
 * Registers the mod's sound events into class_7923.field_41172 during static initialization: the
 * click sound first, then the twelve fishing timer events. Each event is created from its own id
 * and stored in a public field.
 */
package dev.pelbebex.rhizome.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Each event is registered as rhizome:name; assets/rhizome/sounds.json points it at a vanilla file.
 */
public class ModSounds {
    public static final class_3414 MOD_BUTTON_CLICK = register("mod_button_click");
    /**
     * Index 0 is the bite, 1..10 the last tenths of the countdown and 11 the cast.
     */
    public static final class_3414[] FISHING_TIMER_BAR = new class_3414[12];

    static {
        for (int i = 0; i < FISHING_TIMER_BAR.length; i++) {
            // Produces the ids fishing_timer_bar_0 to fishing_timer_bar_11, one for each array
            // slot.
            FISHING_TIMER_BAR[i] = register("fishing_timer_bar_" + i);
        }
    }

    /**
     * The events are registered when this class is initialized; calling this makes that happen.
     */
    public static void registerSoundEvents() {
    }

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655("rhizome", name);
        // The event built from the id is registered under that same id and then returned, so the
        // fields hold the registered instances.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
