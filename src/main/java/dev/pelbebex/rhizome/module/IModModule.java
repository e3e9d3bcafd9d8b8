/*
 * Declares the hooks a module can receive: tick start and end, world and HUD rendering, joining a
 * world, and chat messages.
 */
package dev.pelbebex.rhizome.module;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_9779;

/**
 * Every hook is an empty default, so an implementer overrides only the events it handles.
 */
public interface IModModule {
    default void onClientTickStart(ClientContext ctx) {
    }

    default void onClientTickEnd(ClientContext ctx) {
    }

    default void onWorldRender(ClientContext ctx, class_4587 matrixStack, class_4597 vertexConsumerProvider,
                               class_4184 camera, class_9779 tickCounter) {
    }

    default void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
    }

    default void onClientWorldJoinEnd(ClientContext ctx) {
    }

    default void onChatTrigger(ClientContext ctx, class_2561 raw, String message) {
    }
}
