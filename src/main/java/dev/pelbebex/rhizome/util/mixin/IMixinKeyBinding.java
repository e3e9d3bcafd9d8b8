package dev.pelbebex.rhizome.util.mixin;

import net.minecraft.class_3675;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinKeyBinding {
    /**
     * Key state is kept as two separate flags, current and pre, each with its own setter.
     */
    class_3675.class_306 rhizome$getKey();
    boolean rhizome$isKeyDown();
    boolean rhizome$isKeyDownPre();
    void rhizome$setKeyDown(boolean keyDown);
    void rhizome$setKeyDownPre(boolean keyDownPre);
    void rhizome$onKeyPressed();
}
