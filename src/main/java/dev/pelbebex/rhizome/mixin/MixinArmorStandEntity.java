/*
 * Adds a per-instance rare flag to class_1531 through IMixinArmorStandEntity. It starts false and
 * changes only through rhizome$setRare.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntity;

import net.minecraft.class_1531;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1531.class)
public abstract class MixinArmorStandEntity implements IMixinArmorStandEntity {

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
