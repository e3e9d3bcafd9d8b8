/*
 * Callback for SimpleEvents.onEntitySpawn, receiving the context and a class_1297.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_1297;

@FunctionalInterface public interface EntitySpawn
{
    void onEntitySpawn(ClientContext ctx, class_1297 entity);
}
