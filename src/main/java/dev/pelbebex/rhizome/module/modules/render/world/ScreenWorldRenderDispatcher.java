/*
 * Passes each world render event on to the object in ctx.client.field_1755 when that object
 * implements WorldRender.
 */
package dev.pelbebex.rhizome.module.modules.render.world;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.callbacks.WorldRender;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;

public class ScreenWorldRenderDispatcher implements ModModule {
    @Override
    public void onWorldRender(ClientContext ctx, WorldRenderContext renderContext) {
        // A null field_1755 fails the instanceof test, so nothing is called then.
        if (ctx.client.field_1755 instanceof WorldRender wr) {
            wr.onWorldRender(ctx, renderContext);
        }
    }
}
