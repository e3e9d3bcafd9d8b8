/*
 * Extends the target with two optional callbacks installed through IMixinTextFieldWidget. One
 * receives the new text and the value of method_1881 after every onChanged, and the other is a
 * confirmer called on Enter or keypad Enter. It also makes drawsBackground report false whenever
 * the client's field_1755 is a ModScreen.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.util.mixin.IMixinTextFieldWidget;
import dev.pelbebex.rhizome.util.mixin.ITextFieldConfirmer;

import java.util.function.BiConsumer;

import net.minecraft.class_310;
import net.minecraft.class_342;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_342.class)
public abstract class MixinTextFieldWidget implements IMixinTextFieldWidget {
    /**
     * Both callbacks stay null until they are set; a null callback is skipped, and setting one
     * again replaces the previous value.
     */
    @Unique
    private @Nullable BiConsumer<String, Integer> rhizome$onChangedWithCursorIndex = null;
    @Unique
    private @Nullable ITextFieldConfirmer rhizome$confirmer = null;

    @Shadow
    public abstract boolean method_20315();
    @Shadow
    public abstract int method_1881();

    @Override
    public void rhizome$setConfirm(ITextFieldConfirmer confirm) {
        rhizome$confirmer = confirm;
    }

    @Override
    public void rhizome$setOnChangedWithCursorIndex(BiConsumer<String, Integer> onChangedWithCursorIndex) {
        rhizome$onChangedWithCursorIndex = onChangedWithCursorIndex;
    }

    @Inject(method = "onChanged", at = @At("TAIL"))
    private void rhizome$onChangedWithCursorIndex(String newText, CallbackInfo ci) {
        // Runs at TAIL, so method_1881 is read after the original step has finished.
        if (rhizome$onChangedWithCursorIndex != null) rhizome$onChangedWithCursorIndex.accept(newText, method_1881());
    }

    @Inject(method = "keyPressed", at = @At("HEAD"))
    private void rhizome$keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        // The confirmer fires only while method_20315() is true. The original keyPressed still
        // runs afterwards, because no return value is set here.
        if (!method_20315() || rhizome$confirmer == null) return;
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) rhizome$confirmer.rhizome$confirm((class_342) (Object) this);
    }

    @Inject(method = "drawsBackground", at = @At("HEAD"), cancellable = true)
    private void rhizome$disableDrawsBackground(CallbackInfoReturnable<Boolean> cir) {
        // Forcing false at HEAD skips the original method, so inside a ModScreen the result
        // ignores any per-widget setting.
        if (class_310.method_1551().field_1755 instanceof ModScreen) cir.setReturnValue(false);
    }
}
