package dev.pelbebex.rhizome.util.mixin;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinEntity {
    /**
     * Setter only; this interface declares no matching getter.
     */
    void rhizome$setCustomGlowColor(int color);
}
