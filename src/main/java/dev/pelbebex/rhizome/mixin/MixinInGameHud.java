/*
 * Hooks two steps of the target. At the head of renderCrosshair it can cancel that step outright,
 * and at the tail of render it lets the module registry draw its own HUD layer after the target
 * has drawn everything else.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class MixinInGameHud {
    @Final
    @Shadow
    private class_310 field_2035;

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void rhizome$hideCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole crosshair step whenever field_1755 of the shadowed
        // client holds a ModScreen; any other value, null included, lets it run.
        if (field_2035.field_1755 instanceof ModScreen) {
            ci.cancel();
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void rhizome$onHudRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        RhiModules.mixinInGameHud$render();
        // The HUD callback runs only when a ClientContext is present, and the value of
        // method_60637(false) is passed through as onHudRender's last argument.
        ClientContext.getContext().ifPresent(ctx -> RhiModules.onHudRender(ctx, context, tickCounter.method_60637(false)));
    }
}
