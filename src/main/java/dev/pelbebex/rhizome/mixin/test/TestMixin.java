/*
 * Targets class_309 with an empty mixin, so it adds and changes nothing there.
 */
package dev.pelbebex.rhizome.mixin.test;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_309.class)
public abstract class TestMixin {
}
