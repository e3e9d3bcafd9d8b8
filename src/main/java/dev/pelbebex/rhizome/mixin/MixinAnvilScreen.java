/*
 * Hooks the start of the anvil screen's slot-update handler. The hook call runs every time, and
 * after it only first-slot updates reach ModSpyDetector.onAnvil, and only when the detector is
 * enabled.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.ModSpyDetector;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_471;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_471.class)
public abstract class MixinAnvilScreen {

    @Inject(method = "onSlotUpdate", at = @At(value = "HEAD"))
    private void rhizome$onAnvil(class_1703 handler, int slotId, class_1799 stack, CallbackInfo ci) {
        // Runs before the enable check, so it is reached even when the detector is off.
        ModSpyDetector.mixinAnvilScreen$onSlotUpdate();
        if (!ModSpyDetector.isEn()) return;
        // only the first input slot is inspected
        if (slotId != 0) return;

        ModSpyDetector.onAnvil(stack);
    }

}
