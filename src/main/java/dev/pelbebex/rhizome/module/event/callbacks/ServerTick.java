/*
 * Callback for SimpleEvents.onServerTick, receiving the context and a class_6373.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_6373;

@FunctionalInterface public interface ServerTick
{
    void onServerTick(ClientContext ctx, class_6373 packet);
}
