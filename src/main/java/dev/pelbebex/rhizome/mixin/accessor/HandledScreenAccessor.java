/*
 * Casting a class_465 to this interface lets callers invoke its onMouseClick directly, passing a
 * slot, a slot id, a button and an action type.
 */
package dev.pelbebex.rhizome.mixin.accessor;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Invoker("onMouseClick")
    void rhizome$onMouseClick(class_1735 slot, int slotId, int button, class_1713 actionType);
}
