/*
 * Copies a per-entity rare flag from the entity onto its render state at the end of the target's
 * updateRenderState. The code that later draws the stand sees only the state, so this copy is how
 * it can read the flag. Both objects are reached by casting them to the mixin interfaces
 * IMixinArmorStandEntity and IMixinArmorStandEntityRenderState.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.IsThatAJawbus;
import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntity;
import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntityRenderState;

import net.minecraft.class_1531;
import net.minecraft.class_877;
import net.minecraft.class_9998;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_877.class)
public abstract class MixinArmorStandEntityRenderer {
    /**
     * Render states are reused between entities and frames, so the flag is copied every time.
     */
    @Inject(method = "updateRenderState", at = @At("TAIL"))
    private void rhizome$copyRare(class_1531 entity, class_9998 state, float tickDelta, CallbackInfo ci) {
        // Injected at TAIL, so the copy happens only after the target has finished filling the
        // state.
        IsThatAJawbus.mixinArmorStandEntityRenderer$updateRenderState();
        ((IMixinArmorStandEntityRenderState) state).rhizome$setRare(((IMixinArmorStandEntity) entity).rhizome$isRare());
    }
}
