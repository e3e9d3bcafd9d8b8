/*
 * Gives the target a rhizome$reorder call that recomputes the shadowed field_39008 from this text,
 * using the current class_2477 instance, and records that instance in field_39009.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinMutableText;

import net.minecraft.class_2477;
import net.minecraft.class_5250;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_5250.class)
public abstract class MixinMutableText implements IMixinMutableText {
    @Shadow
    private class_5481 field_39008;
    @Shadow
    @Nullable
    private class_2477 field_39009;

    @Override
    public void rhizome$reorder() {
        class_2477 language = class_2477.method_10517();
        // The value is rebuilt before field_39009 is set, so afterwards both fields refer to the
        // same class_2477 instance.
        field_39008 = language.method_30934((class_5250) (Object) this);
        field_39009 = language;
    }
}
