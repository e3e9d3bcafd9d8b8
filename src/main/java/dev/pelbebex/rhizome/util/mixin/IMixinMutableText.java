package dev.pelbebex.rhizome.util.mixin;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinMutableText {
    /**
     * Single hook with no arguments and no result.
     */
    void rhizome$reorder();
}
