package dev.pelbebex.rhizome.util.mixin;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinFishingBobberEntityState {
    /**
     * One boolean flag; the getter uses the get prefix rather than is.
     */
    void rhizome$setIfOwnRod(boolean ifOwnRod);
    boolean rhizome$getIfOwnRod();
}
