/*
 * Overrides the hand swing duration of every living entity with customHandSwingDuration while
 * customHandSwing is on. When it is off, the target computes the duration as usual.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinLivingEntity {
    @Inject(method = "getHandSwingDuration", at = @At("HEAD"), cancellable = true)
    private void rhizome$customHandSwingDuration(CallbackInfoReturnable<Integer> cir) {
        MixinOnlyGadgets.customHandSwingDuration$mixinLivingEntity$getHandSwingDuration();
        // Setting a return value on this cancellable injector returns at once, so the target's own
        // calculation is skipped. The configured value is used with no bounds check.
        if (ModConfig.getInstance().customHandSwing) cir.setReturnValue(ModConfig.getInstance().customHandSwingDuration);
    }
}
