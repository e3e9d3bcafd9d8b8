/*
 * Declares the event hooks a module can implement, each with a no-op default, so a module
 * overrides only the events it needs. RhiModules calls every hook on each registered module, in
 * registration order.
 */
package dev.pelbebex.rhizome.module;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_332;

public interface ModModule {
    default void onClientTickStart(ClientContext ctx) {

    }

    default void onClientTickEnd(ClientContext ctx) {

    }

    default void onWorldRender(ClientContext ctx, WorldRenderContext renderContext) {

    }

    default void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {

    }

    default void onClientWorldJoinEnd(ClientContext ctx) {

    }

    //called after all {@link ModModule}s have been registered
    default void init() {

    }

}
