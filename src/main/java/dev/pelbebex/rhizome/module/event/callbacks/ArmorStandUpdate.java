/*
 * Callback for SimpleEvents.onArmorStandUpdate, receiving the context and a class_1531.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_1531;

@FunctionalInterface public interface ArmorStandUpdate
{
    void onArmorStandUpdate(ClientContext ctx, class_1531 entity);
}
