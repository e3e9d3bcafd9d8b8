/*
 * Handles slot clicks on class_490 screens only. A click with action field_7794 and button 1 looks
 * up the slot id in swapMap. When the mapped hotbar index is 0 to 7 and method_34255() is empty,
 * it issues a field_7791 click with that index as clickData. Every such click is then cancelled,
 * even when no mapping applies.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;
import dev.pelbebex.rhizome.util.mixin.MixinHelper;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class MixinHandledScreen<T extends class_1703> {

    @Shadow protected abstract void method_2383(class_1735 slot, int invSlot, int clickData, class_1713 actionType);

    @Shadow @Final protected T field_2797;

    @Inject(method = "onMouseClick(Lnet/minecraft/screen/slot/Slot;IILnet/minecraft/screen/slot/SlotActionType;)V", at = @At("HEAD"), cancellable = true)
    private void rhizome$quickItemSwap(class_1735 slot, int slotId, int button, class_1713 actionType, CallbackInfo ci) {
        MixinOnlyGadgets.quickItemSwap$mixinRecipeBookScreen$onMouseClick();
        // Any other screen type keeps the original click behavior.
        if (!MixinHelper.instanceOf(this, class_490.class)) return;
        if (actionType == class_1713.field_7794 && button == 1) {
            // A default of −1 marks an unmapped slot, and the range check below rejects it.
            int hotBarSlot = ModConfig.getInstance().cfgQuickItemSwap.swapMap.getOrDefault(slot.field_7874, -1);
            if (hotBarSlot >= 0 && hotBarSlot < 8 && this.field_2797.method_34255().method_7960()) {
                // Passes the slot id as invSlot and the hotbar index as clickData.
                this.method_2383(slot, slot.field_7874, hotBarSlot, class_1713.field_7791);
            }
            // Cancels the original click even when no swap happened.
            ci.cancel();

        }
    }
}
