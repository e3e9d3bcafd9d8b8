/*
 * Callback for SimpleEvents.onItemUse, receiving the context and a class_1799.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_1799;

@FunctionalInterface public interface ItemUse
{
    void onItemUse(ClientContext ctx, class_1799 itemStack);
}
