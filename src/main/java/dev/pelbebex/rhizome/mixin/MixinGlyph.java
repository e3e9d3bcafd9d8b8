/*
 * Replaces the result of every getBoldOffset call with the configured betterBoldOffset. Because
 * the injection sits at HEAD and sets a return value, the original offset is never computed.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;

import net.minecraft.class_379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_379.class)
public interface MixinGlyph {
    @Inject(method = "getBoldOffset", at = @At("HEAD"), cancellable = true)
    default void rhizome$getBoldOffset(CallbackInfoReturnable<Float> cir) {
        MixinOnlyGadgets.betterBold$mixinGlyph$getBoldOffset();
        // The config is read on each call, so a changed value applies to the next glyph drawn.
        cir.setReturnValue(ModConfig.getInstance().betterBoldOffset);
    }
}
