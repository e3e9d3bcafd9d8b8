/*
 * Forwards network events to mod listeners after the original handler finishes (TAIL): chat
 * messages, slot updates, entity tracker updates and particles. Each forward is skipped when there
 * is no ClientContext. Chat and armor-stand names are passed both as text and as a plain string
 * run through class_124.method_539.
 */
package dev.pelbebex.rhizome.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.MelodyMessage;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_2653;
import net.minecraft.class_2675;
import net.minecraft.class_2739;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class MixinClientPlayNetworkHandler {
    @Inject(method = "onGameMessage", at = @At("TAIL"))
    private void rhizome$onGameMessage(class_7439 packet, CallbackInfo ci) {
        // Overlay (action bar) messages are not chat.
        if (packet.comp_906()) return;
        // Overlay packets returned above, so only chat messages reach the chat triggers.
        class_2561 text = packet.comp_763();
        ClientContext.getContext().ifPresent(ctx -> SimpleEvents.onChatTrigger(ctx, text, class_124.method_539(text.getString())));
    }

    @Inject(method = "onScreenHandlerSlotUpdate", at = @At("TAIL"))
    private void rhizome$onScreenHandlerSlotUpdate(class_2653 packet, CallbackInfo ci) {
        ClientContext.getContext().ifPresent(ctx -> MelodyMessage.onScreenHandlerSlotUpdate(ctx, packet));
    }

    @Inject(method = "onEntityTrackerUpdate", at = @At("TAIL"))
    private void rhizome$onArmorStandText(class_2739 packet, CallbackInfo ci, @Local class_1297 entity) {
        if (!(entity instanceof class_1531 armorStand)) return;
        ClientContext ctx = ClientContext.getContextNullable();
        if (ctx == null) return;
        // This event fires for every armor-stand update, before the name filter below.
        SimpleEvents.onArmorStandUpdate(ctx, armorStand);
        // The text event requires method_5767, method_16914 and method_5807 to all return true.
        if (!(armorStand.method_5767() && armorStand.method_16914() && armorStand.method_5807())) return;
        class_2561 customName = armorStand.method_5797();
        if (customName == null) return;
        SimpleEvents.onArmorStandTextUpdate(ctx, armorStand, customName, class_124.method_539(customName.getString()));
    }

    @Inject(method = "onParticle", at = @At("TAIL"))
    private void rhizome$onParticle(class_2675 packet, CallbackInfo ci) {
        ClientContext.getContext().ifPresent(ctx -> SimpleEvents.onParticle(ctx, packet));
    }
}
