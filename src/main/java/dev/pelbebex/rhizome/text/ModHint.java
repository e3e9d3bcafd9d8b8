/*
 * Bundles a fixed list of bilingual hint texts and turns them into game text components on
 * request, resolving the language again on each getHints call.
 */
package dev.pelbebex.rhizome.text;

import java.util.List;

import net.minecraft.class_2561;

public class ModHint {
    private final List<ModText> hints;

    public static ModHint of(ModText... hints) {
        return new ModHint(hints);
    }

    private ModHint(ModText... hints) {
        this.hints = List.of(hints);
    }

    public List<class_2561> getHints() {
        return hints.stream().map(ModText::getText).toList();
    }
}
