package dev.pelbebex.rhizome.util.mixin;

import java.util.function.BiConsumer;

/**
 * Interface used to add custom fields to Mixins
 */
public interface IMixinTextFieldWidget {
    /**
     * Both setters install callbacks; the second one receives the text and the cursor index.
     */
    void rhizome$setConfirm(ITextFieldConfirmer textFieldConfirmer);
    void rhizome$setOnChangedWithCursorIndex(BiConsumer<String, Integer> onChanged);
}
