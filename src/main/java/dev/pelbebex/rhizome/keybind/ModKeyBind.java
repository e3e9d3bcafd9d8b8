/*
 * A class_304 subclass that keeps the ModKeyBindText it was built from, passing "rhizome." plus
 * that text's key and "Rhizome" to the superclass.
 */
package dev.pelbebex.rhizome.keybind;

import dev.pelbebex.rhizome.text.ModKeyBindText;

import net.minecraft.class_304;

public class ModKeyBind extends class_304 {

    private final ModKeyBindText name;

    public ModKeyBind(ModKeyBindText name, int code) {
        super("rhizome." + name.getKey(), code, "Rhizome");

        this.name = name;
    }

    public ModKeyBindText getName() {
        return this.name;
    }

    // Intentionally empty hook method
    public static void mixinControlsListWidget$getTranslationKey() {
    }

    /**
     * The cast makes any argument that is not a class_304 throw ClassCastException.
     */
    public int compareTo(Object o) {
        return super.method_1430((class_304) o);
    }

}
