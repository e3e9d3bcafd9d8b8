/*
 * A mixin that runs at the head of class_382's draw and calls Iridescent's hook on every call.
 * When the colour argument is neither of Iridescent's two marker colours, the original draw
 * proceeds unchanged. Otherwise it rebuilds the glyph's four corners with italic skew and bold
 * offset, asks Iridescent.getColors for one colour per corner, emits the quad itself and cancels
 * the original.
 */
package dev.pelbebex.rhizome.mixin;

import dev.pelbebex.rhizome.module.modules.gadget.Iridescent;

import net.minecraft.class_241;
import net.minecraft.class_382;
import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_382.class)
public abstract class MixinBakedGlyph {

    /**
     * field_2276 and field_2275 give the left and right texture coordinates, and field_2274 and
     * field_2273 give the top and bottom ones.
     */
    @Shadow @Final private float field_2276;

    @Shadow @Final private float field_2274;

    @Shadow @Final private float field_2273;

    @Shadow @Final private float field_2275;

    @Shadow @Final private float field_2272;

    @Shadow @Final private float field_2279;

    @Shadow @Final private float field_2278;

    @Shadow @Final private float field_2280;

    /**
     * The stub body never runs, because the shadow binds calls to the target's own static method.
     */
    @Shadow
    private static float method_71822(boolean bold) {
        return 0;
    }

    @Shadow
    protected abstract float method_71827();

    @Shadow
    protected abstract float method_71825();

    @Inject(method = "draw(ZFFFLorg/joml/Matrix4f;Lnet/minecraft/client/render/VertexConsumer;IZI)V", at = @At("HEAD"), cancellable = true)
    private void rhizome$drawIridescent(boolean italic, float x, float y, float z, Matrix4f matrix, class_4588 vertexConsumer, int color, boolean bold, int light, CallbackInfo ci) {
        Iridescent.mixinBakedGlyph$draw();

        // Only glyphs drawn in one of the marker colours get recoloured
        if (Iridescent.MARK_COLOR != color && Iridescent.MARK_COLOR_SHADOWED != color) return;

        // Corners run v0 (left, top), v1 (left, bottom), v2 (right, bottom) and v3 (right, top).
        // Italic shifts x by skewTop on the top side and by skewBottom on the bottom side.
        // Bold pushes each side outward by boldOffset.
        float left = x + this.field_2272;
        float right = x + this.field_2280;
        float top = y + this.field_2279;
        float bottom = y + this.field_2278;
        float skewTop = italic ? this.method_71827() : 0.0F;
        float skewBottom = italic ? this.method_71825() : 0.0F;
        float boldOffset = method_71822(bold);
        // For example, x 10, left offset 1, skewTop 2 and boldOffset 0.5 put v0 at an x of 12.5.
        class_241 v0 = new class_241(left + skewTop - boldOffset, top - boldOffset);
        class_241 v1 = new class_241(left + skewBottom - boldOffset, bottom + boldOffset);
        class_241 v2 = new class_241(right + skewBottom + boldOffset, bottom + boldOffset);
        class_241 v3 = new class_241(right + skewTop + boldOffset, top - boldOffset);
        // The last argument is true only for the shadowed marker; indices 0 to 3 of the result
        // match v0 to v3.
        int[] colors = Iridescent.getColors(v0, v1, v2, v3, Iridescent.MARK_COLOR_SHADOWED == color);

        // Each vertex writes its position at depth z, its colour, its texture coordinate and its
        // light, in the corner order v0, v1, v2, v3.
        vertexConsumer.method_22918(matrix, v0.field_1343, v0.field_1342, z).method_39415(colors[0]).method_22913(this.field_2276, this.field_2274).method_60803(light);
        vertexConsumer.method_22918(matrix, v1.field_1343, v1.field_1342, z).method_39415(colors[1]).method_22913(this.field_2276, this.field_2273).method_60803(light);
        vertexConsumer.method_22918(matrix, v2.field_1343, v2.field_1342, z).method_39415(colors[2]).method_22913(this.field_2275, this.field_2273).method_60803(light);
        vertexConsumer.method_22918(matrix, v3.field_1343, v3.field_1342, z).method_39415(colors[3]).method_22913(this.field_2275, this.field_2274).method_60803(light);

        // Cancelling stops the original draw from emitting a second quad in the marker colour.
        ci.cancel();
    }

}
