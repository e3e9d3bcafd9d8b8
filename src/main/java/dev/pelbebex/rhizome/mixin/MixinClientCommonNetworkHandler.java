/*
 * Keeps the connection open when a packet handler throws: the error is logged and shown as a
 * toast, and the original handler is cancelled. Ping packets are turned into server-tick events,
 * and a repeated ping parameter is filtered out so that only a changed value fires.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.modules.mixin.MixinOnlyGadgets;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ToastUtil;

import net.minecraft.class_2596;
import net.minecraft.class_6373;
import net.minecraft.class_8673;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8673.class)
public abstract class MixinClientCommonNetworkHandler {
    /**
     * Holds the last ping parameter that fired an event. Because it starts at 0, a first ping
     * whose parameter is 0 fires nothing.
     */
    @Unique
    private int rhizome$pingParameter = 0;

    @Shadow @Final private static Logger field_45944;

    @Inject(method = "onPacketException", at = @At("HEAD"), cancellable = true)
    private void rhizome$cancelPacketDisconnect(class_2596<?> packet, Exception exception, CallbackInfo ci) {
        MixinOnlyGadgets.noPacketDisconnect$mixinClientCommonNetworkHandler$onPacketException();
        // Passing the exception as the last argument lets SLF4J log its stack trace.
        field_45944.error("Failed to handle packet {}, dont disconnect", packet, exception);
        ToastUtil.addToast(
                RhiTexts.common.message.error.getString(),
                String.format(RhiTexts.toast.no_packet_disconnect.detail.getString(), packet, exception)
        );
        // Cancelling at HEAD skips the whole original onPacketException body.
        ci.cancel();
    }

    @Inject(method = "onPing", at = @At("TAIL"))
    private void rhizome$onServerTick(class_6373 packet, CallbackInfo ci) {
        int parameter = packet.method_36950();
        // For the parameters 5, 5, 6, only the first 5 and the 6 produce an onServerTick call.
        if (parameter == rhizome$pingParameter) return;
        rhizome$pingParameter = parameter;
        ClientContext.getContext().ifPresent(ctx -> SimpleEvents.onServerTick(ctx, packet));
    }
}
