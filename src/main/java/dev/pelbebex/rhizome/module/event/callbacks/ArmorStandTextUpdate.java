/*
 * Callback for SimpleEvents.onArmorStandTextUpdate, which passes the class_1531, class_2561 and
 * String through unchanged.
 */
package dev.pelbebex.rhizome.module.event.callbacks;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_1531;
import net.minecraft.class_2561;

@FunctionalInterface public interface ArmorStandTextUpdate
{
    void onArmorStandTextUpdate(ClientContext ctx, class_1531 entity, class_2561 raw, String text);
}
