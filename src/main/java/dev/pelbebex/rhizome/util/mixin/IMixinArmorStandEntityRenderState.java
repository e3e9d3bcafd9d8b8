package dev.pelbebex.rhizome.util.mixin;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinArmorStandEntityRenderState {
    /**
     * Same flag pair as IMixinArmorStandEntity, declared for the render state.
     */
    void rhizome$setRare(boolean rare);
    boolean rhizome$isRare();
}
