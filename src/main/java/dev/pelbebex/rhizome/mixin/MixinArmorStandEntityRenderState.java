/*
 * Adds a separate rare flag to class_9998 through IMixinArmorStandEntityRenderState. It starts
 * false, and nothing in this mixin copies it from the class_1531 flag.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntityRenderState;

import net.minecraft.class_9998;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_9998.class)
public abstract class MixinArmorStandEntityRenderState implements IMixinArmorStandEntityRenderState {

    @Unique private boolean rhizome$isRare = false;

    @Override
    public void rhizome$setRare(boolean rare) {
        this.rhizome$isRare = rare;
    }

    @Override
    public boolean rhizome$isRare() {
        return this.rhizome$isRare;
    }

}
