/*
 * Draws textures, text, outlines, lines and fills onto a 2D draw context, and maps world positions
 * to screen positions. The texture and text methods come in pairs: the posPercent overload
 * multiplies each fraction by screenWidth or screenHeight and passes absolute coordinates to the
 * other overload. Each method that changes the transform pushes a matrix on the stack from
 * method_51448 and pops it after drawing, so transforms do not carry over to later draws.
 * canSeeOnScreen and getAlwaysOnScreenPos both start from ProjectionUtil.projectToNDC and read its
 * x and y components on a -1 to 1 range.
 */
package dev.pelbebex.rhizome.util.render;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.math.ProjectionUtil;
import dev.pelbebex.rhizome.util.math.Vec2d;

import net.minecraft.class_10799;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2d;

public class HudRenderUtil {
    /**
     * MARGIN is the inset from the left, right and top edges and MARGIN_BOTTOM the inset from the
     * bottom; the three-argument getAlwaysOnScreenPos multiplies both by the scale factor, so
     * factor 2 gives 32 and 96.
     */
    private static final int MARGIN = 16;
    private static final int MARGIN_BOTTOM = 48;

    /**
     * posPercent (0.5, 0.25) on a screenWidth of 1920 and screenHeight of 1080 becomes x 960, y
     * 270.
     */
    public static void drawTexture(ClientContext ctx, class_332 drawContext, class_2960 texture, Vector2d posPercent, int u, int v, int commonWidth, int commonHeight, int textureWidth, int textureHeight, double scale, boolean centeredX, boolean centeredY, boolean mirrorX, boolean mirrorY, int color) {
        double screenWidth = ctx.client.method_22683().method_4489();
        double screenHeight = ctx.client.method_22683().method_4506();

        drawTexture(ctx, drawContext, texture, (screenWidth * posPercent.x), (screenHeight * posPercent.y), u, v, commonWidth, commonHeight, textureWidth, textureHeight, scale, centeredX, centeredY, mirrorX, mirrorY, color);
    }

    public static void drawTexture(ClientContext ctx, class_332 drawContext, class_2960 texture, double x, double y, int u, int v, int commonWidth, int commonHeight, int textureWidth, int textureHeight, double scale, boolean centeredX, boolean centeredY, boolean mirrorX, boolean mirrorY, int color) {
        Matrix3x2fStack matrixStack = drawContext.method_51448();

        // Scaling by the inverse of the scale factor before translating makes x and y count in
        // unscaled units: with factor 2, x 960 lands at context coordinate 480.
        float resizedGuiScale = 1 / ClientContext.getScaleFactor(ctx);

        matrixStack.pushMatrix();

        matrixStack.scale(resizedGuiScale);
        matrixStack.translate((float) x, (float) y);

        // The centering shift comes before the scale call, so it multiplies by scale itself;
        // commonWidth 32 at scale 2 shifts left by 32.
        if (centeredX) {
            matrixStack.translate((float) (-1 * scale * commonWidth / 2), 0);
        }

        if (centeredY) {
            matrixStack.translate(0, (float) (-1 * scale * commonHeight / 2));
        }

        // From here the quad drawn at 0,0 with size commonWidth by commonHeight appears scale
        // times larger.
        matrixStack.scale((float) scale);

        int regionWidth = commonWidth;
        int regionHeight = commonHeight;

        // Mirroring is done by starting at the far edge and sampling a negative region
        if (mirrorX) {
            // With u 0 and commonWidth 16, mirroring gives u 16 and a region width of -16.
            u += regionWidth;
            regionWidth *= -1;

        }
        if (mirrorY) {
            v += regionHeight;
            regionHeight *= -1;
        }

        // The drawn size is always the unsigned commonWidth and commonHeight; only the sampled
        // region carries the mirroring sign.
        drawContext.method_25293(class_10799.field_56883, texture, 0, 0, u, v, commonWidth, commonHeight, regionWidth, regionHeight, textureWidth, textureHeight, color);

        matrixStack.popMatrix();
    }

    public static void drawText(ClientContext ctx, class_332 drawContext, class_2561 text, Vector2d posPercent, double scale, int color, boolean shadow, boolean centeredX, boolean centeredY) {
        double screenWidth = ctx.client.method_22683().method_4489();
        double screenHeight = ctx.client.method_22683().method_4506();

        drawText(ctx, drawContext, text, (screenWidth * posPercent.x), (screenHeight * posPercent.y), scale, color, shadow, centeredX, centeredY);
    }

    public static void drawText(ClientContext ctx, class_332 drawContext, class_2561 text, double x, double y, double scale, int color, boolean shadow, boolean centeredX, boolean centeredY) {
        Matrix3x2fStack matrixStack = drawContext.method_51448();

        float resizedGuiScale = 1 / ClientContext.getScaleFactor(ctx);

        matrixStack.pushMatrix();

        matrixStack.scale(resizedGuiScale, resizedGuiScale);
        matrixStack.translate((float) x, (float) y);

        if (centeredX) {
            // Centering uses the width from method_27525 of the text; a width of 40 at scale 1.5
            // shifts left by 30.
            matrixStack.translate((float) (-1 * scale * ctx.client.field_1772.method_27525(text) / 2), 0);
        }

        if (centeredY) {
            matrixStack.translate(0, (float) (-1 * scale * ctx.client.field_1772.field_2000 / 2));
        }

        matrixStack.scale((float) scale);

        // The text is drawn at 0,0 because its whole position lives in the matrix.
        drawContext.method_51439(ctx.client.field_1772, text, 0, 0, color, shadow);

        matrixStack.popMatrix();
    }

    /**
     * Draws four strips one unit thick: top, right, bottom, left. The right and bottom strips
     * start at width - 1 and height - 1, so the outline stays inside x to x + width and y to y +
     * height.
     */
    public static void drawOutlineQuad(class_332 context, int x, int y, int width, int height, int color) {
        fill(context, x, y, width, 1, color);
        fill(context, x + width - 1, y, 1, height, color);
        fill(context, x, y + height - 1, width, 1, color);
        fill(context, x, y, 1, height, color);
    }

    /**
     * Casts the m and n fields to float, then uses the same color at both ends and a width of 1.
     */
    public static void drawLine(class_332 context, Vec2d from, Vec2d to, int color) {
        HudRenderUtil.drawLine(context,
                new class_241((float) from.m, (float) from.n),
                new class_241((float) to.m, (float) to.n),
                color, color, 1f
        );
    }

    public static void drawLine(class_332 context, class_241 from, class_241 to, int colorFrom, int colorTo, float lineWidth) {
        Matrix3x2fStack matrices = context.method_51448();

        // Draw a gradient rectangle rotated along the line direction
        matrices.pushMatrix();
        matrices.translate(from.field_1343, from.field_1342);
        // Rotating by atan2 of the deltas less a quarter turn aligns the rectangle's y axis, along
        // which method_25296 blends, with the direction from from to to.
        matrices.rotate((float) (Math.atan2(to.field_1342 - from.field_1342, to.field_1343 - from.field_1343) - Math.PI / 2));
        // d is the straight distance between the points; from (0,0) to (3,4) it is 5.
        float d = (float) Math.sqrt((to.field_1343 - from.field_1343)*(to.field_1343 - from.field_1343) + (to.field_1342 - from.field_1342)*(to.field_1342 - from.field_1342));
        // The rectangle spans x from -lineWidth to 0 and y from 0 to d in the rotated frame, so it
        // lies along one side of the path, not centred on it; both lineWidth and d are truncated
        // to int.
        context.method_25296(-(int) lineWidth, 0, 0, (int) d, colorFrom, colorTo);
        matrices.popMatrix();
    }

    /**
     * Turns width and height into the far-corner coordinates x + width and y + height.
     */
    public static void fill(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + height, color);
    }

    /**
     * True only when field_1350 is below 1 and the other two components lie strictly between -1
     * and 1, so a point exactly on an edge counts as not visible.
     */
    public static boolean canSeeOnScreen(ClientContext ctx, class_243 targetPos, float tickDelta) {
        class_243 ndcPos = ProjectionUtil.projectToNDC(ctx, targetPos, tickDelta);

        return (ndcPos.field_1350 < 1
                && ndcPos.field_1352 > -1 && ndcPos.field_1352 < 1
                && ndcPos.field_1351 > -1 && ndcPos.field_1351 < 1
        );
    }

    public static Vector2d getAlwaysOnScreenPos(ClientContext ctx, class_243 targetPos, float tickDelta) {
        float scaleFactor = ClientContext.getScaleFactor(ctx);
        int margin = (int) (MARGIN * scaleFactor);
        int marginBottom = (int) (MARGIN_BOTTOM * scaleFactor);

        return getAlwaysOnScreenPos(ctx, targetPos, tickDelta, margin, marginBottom);
    }

    /**
     * coordX and coordY are measured from the screen centre, with coordY growing in the opposite
     * direction to the returned y. A point inside the margin rectangle is returned in place; any
     * other point is pushed to the rectangle's edge along its direction from the centre.
     */
    public static Vector2d getAlwaysOnScreenPos(ClientContext ctx, class_243 targetPos, float tickDelta, int margin, int marginBottom) {
        class_243 ndcPos = ProjectionUtil.projectToNDC(ctx, targetPos, tickDelta);

        double halfScreenWidth = ctx.client.method_22683().method_4489() / 2.0;
        double halfScreenHeight = ctx.client.method_22683().method_4506() / 2.0;

        double coordX = ndcPos.field_1352 * halfScreenWidth;
        double coordY = ndcPos.field_1351 * halfScreenHeight;

        double coordMinX = -halfScreenWidth + margin;
        double coordMinY = -halfScreenHeight + marginBottom;
        double coordMaxX = halfScreenWidth - margin;
        double coordMaxY = halfScreenHeight - margin;

        boolean inside =
                ndcPos.field_1350 < 1
                        && coordX >= coordMinX && coordX <= coordMaxX
                        && coordY >= coordMinY && coordY <= coordMaxY;

        if (inside) {
            return new Vector2d(coordX + halfScreenWidth, halfScreenHeight - coordY);
        }

        double dirX = coordX;
        double dirY = coordY;

        // Target is behind the camera, so the projected direction is inverted
        if (ndcPos.field_1350 >= 1) {
            dirX *= -1;
            dirY *= -1;
        }

        double distance = Math.hypot(dirX, dirY);

        // A direction of near-zero length, for a point at the centre either in front of or behind
        // the camera, has no usable direction, so the screen centre is returned.
        if (distance < 1e-9) {
            return new Vector2d(halfScreenWidth, halfScreenHeight);
        }

        // Each axis gets the factor that stretches the direction to its edge, picking the max or
        // min bound by sign; a zero component gives infinity so the other axis decides. With half
        // sizes 960 by 540 and margin 16, direction (1920, 0) gives scaleX 944 / 1920, scaleY
        // infinity, and result (1904, 540).
        double scaleX = dirX != 0 ? (dirX > 0 ? coordMaxX / dirX : coordMinX / dirX) : Double.POSITIVE_INFINITY;
        double scaleY = dirY != 0 ? (dirY > 0 ? coordMaxY / dirY : coordMinY / dirY) : Double.POSITIVE_INFINITY;

        // The smaller factor is the edge reached first, which keeps both axes inside. Direction
        // (0, -1080) with marginBottom 48 gives -492 / -1080, clampedY -492, and a returned y of
        // 1032.
        double scale = Math.min(scaleX, scaleY);

        double clampedX = dirX * scale;
        double clampedY = dirY * scale;

        return new Vector2d(clampedX + halfScreenWidth, halfScreenHeight - clampedY);
    }


}
