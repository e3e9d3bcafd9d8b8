/*
 * Returns whether obj is an instance of clazz, using Class.isInstance.
 */
package dev.pelbebex.rhizome.util.mixin;

public class MixinHelper {
    public static boolean instanceOf(Object obj, Class<?> clazz) {
        return clazz.isInstance(obj);
    }
}
