package dev.pelbebex.rhizome.util.mixin;

import net.minecraft.class_342;

/**
 * Interface used to add custom fields to Mixins
 */
public interface ITextFieldConfirmer {
    /**
     * Callback that receives the class_342 passed in by the caller.
     */
    void rhizome$confirm(class_342 textField);
}
