/*
 * Callback for SimpleEvents.onParticle, receiving the context and a class_2675.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_2675;

@FunctionalInterface public interface Particle
{
    void onParticle(ClientContext ctx, class_2675 packet);
}
