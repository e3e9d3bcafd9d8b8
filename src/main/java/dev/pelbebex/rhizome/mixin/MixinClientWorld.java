/*
 * Reports entities added to and removed from the client world to SimpleEvents, after the original
 * method has run and only when a ClientContext exists.
 */
package dev.pelbebex.rhizome.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;

import net.minecraft.class_1297;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public abstract class MixinClientWorld {
    @Inject(method = "addEntity", at = @At("TAIL"))
    private void rhizome$onEntitySpawn(class_1297 entity, CallbackInfo ci) {
        ClientContext.getContext().ifPresent(ctx -> SimpleEvents.onEntitySpawn(ctx, entity));
    }

    @Inject(method = "removeEntity", at = @At("TAIL"))
    private void rhizome$onEntityDestroy(int entityId, class_1297.class_5529 removalReason,
                                     CallbackInfo ci, @Local class_1297 entity) {
        ClientContext.getContext().ifPresent(ctx -> {
            if (entity != null) SimpleEvents.onEntityDestroy(ctx, entity);
        });
    }
}
