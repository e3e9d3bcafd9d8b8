/*
 * Casting a class_1703 to this interface lets callers invoke its getSlot to look up a class_1735
 * by index.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1703.class)
public interface ScreenHandlerAccessor {
    @Invoker("getSlot")
    class_1735 rhizome$getSlot(int index);
}
