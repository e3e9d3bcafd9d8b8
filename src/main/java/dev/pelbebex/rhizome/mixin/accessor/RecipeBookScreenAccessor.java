/*
 * Casting a class_10260 to this interface reads its recipeBook field as a class_507 with an
 * unspecified type argument.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_10260;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_10260.class)
public interface RecipeBookScreenAccessor {
    @Accessor("recipeBook")
    class_507<?> rhizome$getRecipeBookWidget();
}
