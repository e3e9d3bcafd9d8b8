/*
 * Casting a class_5683 to this interface reads its text field as the class_5481 it holds.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_5481;
import net.minecraft.class_5683;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5683.class)
public interface OrderedTextTooltipComponentAccessor {
    @Accessor("text")
    class_5481 rhizome$getText();
}
