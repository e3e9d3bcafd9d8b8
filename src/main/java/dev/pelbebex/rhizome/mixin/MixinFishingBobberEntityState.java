/*
 * Adds a boolean flag to the fishing bobber render state, read and written through
 * IMixinFishingBobberEntityState; it defaults to false.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinFishingBobberEntityState;

import net.minecraft.class_10026;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10026.class)
public abstract class MixinFishingBobberEntityState implements IMixinFishingBobberEntityState {
    @Unique
    private boolean rhizome$ifOwnRod = false;

    @Override
    public void rhizome$setIfOwnRod(boolean ownRod) {
        rhizome$ifOwnRod = ownRod;
    }

    @Override
    public boolean rhizome$getIfOwnRod() {
        return rhizome$ifOwnRod;
    }
}
