/*
 * Draws text labels and boxes at world positions through the matrix stack and vertex consumers of
 * a Fabric WorldRenderContext. Both methods return without drawing if either of these is null.
 * Each subtracts the camera position so geometry is placed relative to the camera, and pushes and
 * later pops the matrix stack so the transform is dropped afterwards.
 */
package dev.pelbebex.rhizome.util.render;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_9974;

public class WorldRenderUtil {
    public static void renderText(ClientContext ctx, WorldRenderContext renderContext, class_243 pos, class_2561 text, double scale, int color, boolean seeThrough, boolean shadow, boolean fixedScale) {
        class_4587 matrixStack = renderContext.matrixStack();
        class_4597 vertexConsumerProvider = renderContext.consumers();

        if (matrixStack == null || vertexConsumerProvider == null) return;

        class_4184 camera = renderContext.camera();
        class_243 cameraPos = camera.method_19326();

        class_327 textRenderer = ctx.client.field_1772;
        class_5481 orderedText = text.method_30937();

        matrixStack.method_22903();

        // Translating by pos minus the camera position places the anchor relative to the camera.
        matrixStack.method_46416(
                (float) (pos.method_10216() - cameraPos.method_10216()),
                (float) (pos.method_10214() - cameraPos.method_10214()),
                (float) (pos.method_10215() - cameraPos.method_10215())
        );

        // The rotation from camera.method_23767 comes after the translation, so the text turns
        // around its own anchor, not around the camera.
        matrixStack.method_22907(camera.method_23767());

        // Scale 1 becomes 0.025 units per text unit.
        scale *= 0.025;

        // Keep the on-screen size constant regardless of distance
        if (fixedScale) scale *= Math.max(1.0, pos.method_1022(cameraPos));

        // With fixedScale, a distance of 20 gives 1 × 0.025 × 20 = 0.5, and Math.max keeps points
        // closer than 1 at the plain 0.025. The y factor is negated, which flips the vertical axis
        // of the glyph coordinates.
        float fScale = (float) scale;
        matrixStack.method_22905(fScale, -fScale, fScale);

        // Starting at minus half the width from method_30880 centres the text on pos; a width of
        // 50 gives x -25. Since y is 0, pos sits at the text's top edge.
        float x = -textRenderer.method_30880(orderedText) / 2.0f;

        // seeThrough chooses between field_33994 and field_33993; the last two arguments are the
        // constants 0 and 0x00F000F0, the same for every call.
        textRenderer.method_22942(
                orderedText,
                x,
                0,
                color,
                shadow,
                matrixStack.method_23760().method_23761(),
                vertexConsumerProvider,
                seeThrough ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993,
                0,
                0x00F000F0
        );

        matrixStack.method_22909();
    }

    public static void renderBox(ClientContext ctx, WorldRenderContext renderContext, class_238 box, int color) {
        class_4587 matrixStack = renderContext.matrixStack();
        class_4597 vertexConsumerProvider = renderContext.consumers();

        if (matrixStack == null || vertexConsumerProvider == null) return;

        class_4184 camera = renderContext.camera();
        class_243 cameraPos = camera.method_19326();

        // color is read as ARGB with alpha in the top byte: 0x80FF0000 gives r 1, g 0, b 0 and a
        // about 0.502.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8)  & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = ((color >> 24) & 0xFF) / 255.0f;

        matrixStack.method_22903();
        // Shifting by the negative camera position lets the box keep absolute coordinates while
        // being drawn relative to the camera.
        matrixStack.method_22904(
                -cameraPos.method_10216(),
                -cameraPos.method_10214(),
                -cameraPos.method_10215()
        );

        class_4588 vc = vertexConsumerProvider.getBuffer(class_1921.method_23594());
        // The box is drawn into the buffer for the method_23594 layer, with the four channel
        // floats passed as separate values.
        class_9974.method_62295(matrixStack, vc, box, r, g, b, a);

        matrixStack.method_22909();
    }
}
