/*
 * Draws the name label itself for armor stands whose render state is flagged rare, then cancels
 * the original label rendering. Any other entity, a non-rare stand or a missing label position
 * falls through to the original code.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.IsThatAJawbus;
import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntityRenderState;

import net.minecraft.class_10017;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_765;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_9998;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class MixinEntityRenderer<S extends class_10017> {
    @Shadow public abstract class_327 method_3932();

    @Shadow @Final protected class_898 field_4676;

    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true)
    private void rhizome$renderRareLabelIfPresent(S state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        IsThatAJawbus.mixinEntityRenderer$renderLabelIfPresent();
        if (!(state instanceof class_9998 armorStandState)) return;
        if (!((IMixinArmorStandEntityRenderState) armorStandState).rhizome$isRare()) return;
        // With no label position, the original method draws the label as usual.
        class_243 labelPos = state.field_53338;
        if (labelPos == null) return;
        // seeThrough is the negation of field_53334 and selects the two-pass drawing below.
        boolean seeThrough = !state.field_53334;
        // The name "deadmau5" is raised by 10 units; every other name stays at 0.
        int offsetY = "deadmau5".equals(text.getString()) ? -10 : 0;
        matrices.method_22903();
        matrices.method_22904(labelPos.field_1352, labelPos.field_1351 + 0.5, labelPos.field_1350);
        matrices.method_22907(this.field_4676.method_24197());
        // The negative Y scale flips the text so that it reads upright in the world; 0.025 shrinks
        // the glyph units to world size.
        matrices.method_22905(0.025F, -0.025F, 0.025F);
        Matrix4f matrix4f = matrices.method_23760().method_23761();
        class_327 textRenderer = this.method_3932();
        // Centers the text: a width of 50 gives textX = −25.
        float textX = -textRenderer.method_27525(text) / 2.0F;
        // Puts the scaled opacity into the alpha byte: a result of 0.25 gives (int)63.75 = 63,
        // which is 63 << 24 = 0x3F000000.
        int backgroundColor = (int)(class_310.method_1551().field_1690.method_19343(0.25F) * 255.0F) << 24;
        // The first pass draws with the background, using layer field_33994 when seeThrough and
        // field_33993 otherwise.
        textRenderer.method_27522(text, textX, offsetY, -1,
                false, matrix4f, vertexConsumers,
                seeThrough ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993,
                backgroundColor, light);
        if (seeThrough) {
            // The second pass redraws the text on layer field_33993 with no background and light
            // from class_765.method_62228(light, 2).
            textRenderer.method_27522(
                    text, textX, offsetY, -1, false, matrix4f,
                    vertexConsumers, class_327.class_6415.field_33993, 0, class_765.method_62228(light, 2)
            );
        }

        matrices.method_22909();
        // Cancelling prevents the original method from drawing a second label.
        ci.cancel();
    }
}
