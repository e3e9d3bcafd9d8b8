/*
 * Adds per-instance state to the target through IMixinKeyBinding. It holds two independent flags
 * that callers set and read back, exposes the shadowed field_1655 and offers a way to raise
 * field_1661.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.util.mixin.IMixinKeyBinding;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_304.class)
public abstract class MixinKeyBinding implements IMixinKeyBinding {
    /**
     * Both flags start false and change only through the setters; this class never derives one
     * flag from the other.
     */
    @Unique
    private boolean rhizome$keyDown = false;
    @Unique
    private boolean rhizome$keyDownPre = false;

    @Shadow
    private class_3675.class_306 field_1655;
    @Shadow
    private int field_1661;

    @Override
    public void rhizome$onKeyPressed() {
        // Each call adds one to the shadowed field_1661, and this class never lowers it.
        field_1661++;
    }

    @Override
    public class_3675.class_306 rhizome$getKey() {
        return field_1655;
    }

    @Override
    public boolean rhizome$isKeyDown() {
        return rhizome$keyDown;
    }

    @Override
    public boolean rhizome$isKeyDownPre() {
        return rhizome$keyDownPre;
    }

    @Override
    public void rhizome$setKeyDown(boolean keyDown) {
        rhizome$keyDown = keyDown;
    }

    @Override
    public void rhizome$setKeyDownPre(boolean keyDownPre) {
        rhizome$keyDownPre = keyDownPre;
    }
}
