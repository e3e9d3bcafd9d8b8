/*
 * Hooks the end of the target's preventOverflow step so that, once its own placement has been
 * computed, the y of the positioned vector is raised to at least 4.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.TooltipScroll;

import net.minecraft.class_8001;

import org.joml.Vector2i;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8001.class)
public abstract class MixinHoveredTooltipPositioner {
    @Inject(method = "preventOverflow", at = @At("TAIL"))
    private void rhizome$adjustInitY(int screenWidth, int screenHeight, Vector2i pos, int width, int height, CallbackInfo ci) {
        TooltipScroll.mixinHoveredTooltipPositioner$preventOverflow();
        // Runs after the TooltipScroll call. For example, a computed y of -10 or 2 becomes 4,
        // while a y of 4 or more is left as is, and x is never changed.
        if (pos.y < 4) pos.y = 4;
    }
}
