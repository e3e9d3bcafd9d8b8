/*
 * Mixin implements this on class_408, so casting an instance here reads its chatField as a
 * class_342.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_342;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_408.class)
public interface ChatScreenAccessor {
    @Accessor("chatField")
    class_342 rhizome$getChatField();
}
