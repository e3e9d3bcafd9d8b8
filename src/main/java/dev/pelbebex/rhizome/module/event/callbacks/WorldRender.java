/*
 * Functional callback receiving a ClientContext together with the Fabric rendering API's
 * WorldRenderContext.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;

@FunctionalInterface public interface WorldRender
{
    void onWorldRender(ClientContext ctx, WorldRenderContext worldRenderContext);
}
