/*
 * Forwards the vertical wheel amount of every scroll event to TooltipScroll before the game
 * handles the event. Nothing is cancelled, so the game's own scroll handling still runs.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.TooltipScroll;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MixinMouse {
    @Inject(method = "onMouseScroll", at = @At("HEAD"))
    private void rhizome$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // Runs for every scroll event, whether or not a screen is open. The horizontal amount is
        // never passed on.
        TooltipScroll.mixinMouse$onMouseScroll();
        // Only a wheel turned over a screen scrolls the tooltip.
        if (class_310.method_1551().field_1755 != null) TooltipScroll.onMouseScroll(vertical);
    }
}
