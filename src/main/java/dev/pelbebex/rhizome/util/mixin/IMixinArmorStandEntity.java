package dev.pelbebex.rhizome.util.mixin;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinArmorStandEntity {
    /**
     * Getter and setter pair for one flag carried by the mixin target.
     */
    void rhizome$setRare(boolean rare);
    boolean rhizome$isRare();
}
