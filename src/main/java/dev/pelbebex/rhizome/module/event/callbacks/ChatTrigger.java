/*
 * Callback for SimpleEvents.onChatTrigger, receiving a class_2561 and a String unchanged.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_2561;

@FunctionalInterface public interface ChatTrigger
{
    void onChatTrigger(ClientContext ctx, class_2561 raw, String message);
}
