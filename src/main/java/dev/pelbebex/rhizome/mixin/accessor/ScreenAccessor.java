/*
 * Casting a class_437 to this interface returns its children list object itself, so edits to that
 * list change the screen's own children.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import java.util.List;

import net.minecraft.class_364;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_437.class)
public interface ScreenAccessor {
    @Accessor("children")
    List<class_364> rhizome$getChildren();
}
