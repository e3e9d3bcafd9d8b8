/*
 * Hooks four client steps. Screen changes unwind the ModScreen stack, shutdown writes the config,
 * and world joins and item uses are forwarded to the module system, with item use cancelled
 * outright while RekindleTime reports true.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.modules.gadget.RekindleTime;

import java.util.Stack;

import net.minecraft.class_1076;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_434;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MixinMinecraftClient {
    @Shadow
    @Final
    private class_1076 field_1717;

    @Inject(method = "setScreen", at = @At("HEAD"))
    private void rhizome$setScreen(class_437 screen, CallbackInfo ci) {
        ModScreen.mixinMinecraftClient$setScreen();
        // Switching to another ModScreen leaves the stack alone; any other screen, null included,
        // tears it down.
        if (screen instanceof ModScreen) return;

        Stack<ModScreen> stack = ModScreen.getScreenStack();
        if (stack.isEmpty()) return;

        // The top entry is popped without calling method_25432, while every entry below it gets
        // that call. For example, a stack of three runs it on two screens.
        stack.pop();
        while (!stack.isEmpty()) {
            stack.pop().method_25432();
        }
    }

    @Inject(method = "close", at = @At("HEAD"))
    private void rhizome$saveConfig(CallbackInfo ci) {
        // Stores the value of field_1717.method_4669() in the config's lang field before saving,
        // so it is written on exit.
        ModConfig.getInstance().lang = field_1717.method_4669();
        ModConfig.save();
    }

    @Inject(method = "joinWorld", at = @At("TAIL"))
    private void rhizome$onClientWorldJoin(class_638 world, class_434.class_9678 worldEntryReason, CallbackInfo ci) {
        RhiModules.mixinMinecraftClient$joinWorld();
        // Fetches the client and its field_1724 fresh each time; if either the joined world or
        // that player is null, no join event is raised.
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (world == null || player == null) return;

        RhiModules.onClientWorldJoinEnd(new ClientContext(client, player, world));
    }

    @Inject(method = "doItemUse", at = @At("HEAD"), cancellable = true)
    private void rhizome$onItemUse(CallbackInfo ci) {
        RekindleTime.mixinMinecraftClient$doItemUse();
        // When RekindleTime reports true, the whole item-use step is cancelled and no item-use
        // event fires.
        if (RekindleTime.isRekindleTime()) {
            ci.cancel();
            return;
        }

        ClientContext ctx = ClientContext.getContextNullable();
        if (ctx == null) return;

        // Only a non-empty stack from the context player's method_6047 reaches SimpleEvents. With
        // no context or with an empty stack the hook returns and the original step still runs.
        class_1799 itemStack = ctx.player.method_6047();
        if (itemStack.method_7960()) return;

        SimpleEvents.onItemUse(ctx, itemStack);
    }
}
