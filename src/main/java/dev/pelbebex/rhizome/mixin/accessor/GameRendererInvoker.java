/*
 * Casting a class_757 to this interface lets callers invoke its getFov with a camera, a tick delta
 * and a flag, and get the float back.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_757.class)
public interface GameRendererInvoker {
    @Invoker("getFov")
    float rhizome$getFov(class_4184 camera, float tickDelta, boolean changingFov);
}
