/*
 * Hooks tooltip drawing in two places. At the start of drawTooltipImmediately it hands the
 * tooltip's components to TooltipScroll. Right after the matrix push, it shifts everything drawn
 * afterwards vertically by TooltipScroll's interpolated offset. Both hooks run in the same call,
 * with the HEAD hook first, so the offset is read only after tick has seen the components about to
 * be drawn.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.TooltipScroll;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_8000;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public abstract class MixinDrawContext {
    @Inject(method = "drawTooltipImmediately", at = @At("HEAD"))
    private void rhizome$tickTooltipScroll(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, @Nullable class_2960 texture, CallbackInfo ci) {
        TooltipScroll.mixinDrawContext$drawTooltip();
        // Called on every tooltip draw, before the translate, with the exact component list the
        // target is about to draw.
        TooltipScroll.tick(components);
    }

    /**
     * Moves the tooltip after the positioner has kept it on screen, so a tall tooltip can be
     * scrolled past the screen's edges.
     */
    @Inject(method = "drawTooltipImmediately", at = @At(value = "INVOKE", target = "Lorg/joml/Matrix3x2fStack;pushMatrix()Lorg/joml/Matrix3x2fStack;", shift = At.Shift.AFTER, remap = false))
    private void rhizome$scrollTooltip(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, @Nullable class_2960 texture, CallbackInfo ci) {
        ((class_332) (Object) this).method_51448().translate(0, TooltipScroll.getLerpedOffsetY());
    }
}
