/*
 * Gives each entity an optional glow color. Once a color is set, isGlowing returns true and
 * getTeamColorValue returns that color; while it is unset, both keep their original behavior.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinEntity;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class MixinEntity implements IMixinEntity {
    /**
     * A null value means no override; a boxed Integer allows that unset state.
     */
    @Unique
    private Integer rhizome$customGlowColor = null;

    @Inject(method = "isGlowing", at = @At("HEAD"), cancellable = true)
    private void rhizome$applyCustomGlow(CallbackInfoReturnable<Boolean> cir) {
        if (rhizome$customGlowColor != null) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getTeamColorValue", at = @At("HEAD"), cancellable = true)
    private void rhizome$applyCustomGlowColor(CallbackInfoReturnable<Integer> cir) {
        if (rhizome$customGlowColor != null) {
            cir.setReturnValue(rhizome$customGlowColor);
        }
    }

    @Override
    public void rhizome$setCustomGlowColor(int color) {
        rhizome$customGlowColor = color;
    }
}
