/*
 * Replaces the held item's equip offset with the distances from cfgDistantHeldItem. It translates
 * the matrix stack itself and then cancels the target before the target's own translation.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.CfgDistantHeldItem;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;

import net.minecraft.class_1306;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_759.class)
public abstract class MixinHeldItemRenderer {
    /**
     * The configured offsets take the place of the fixed equip offset; x is mirrored for the left
     * arm and the equip animation still lowers the item.
     */
    @Inject(method = "applyEquipOffset", at = @At("HEAD"), cancellable = true)
    private void rhizome$distantHeldItem(class_4587 matrices, class_1306 arm, float equipProgress, CallbackInfo ci) {
        MixinOnlyGadgets.distantHeldItem$mixinHeldItemRenderer$applyEquipOffset();
        CfgDistantHeldItem config = ModConfig.getInstance().cfgDistantHeldItem;
        // Only x changes sign: an offsetX of 0.5 gives x 0.5 for field_6183 and -0.5 for the other
        // arm.
        int side = arm == class_1306.field_6183 ? 1 : -1;
        // equipProgress scales a drop of up to 0.6 below offsetY. For example, a progress of 0.5
        // lowers the item by 0.3.
        matrices.method_46416((float) (side * config.offsetX), (float) config.offsetY + equipProgress * -0.6F, (float) config.offsetZ);
        ci.cancel();
    }
}
