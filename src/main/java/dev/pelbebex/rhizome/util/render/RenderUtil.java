/*
 * Static drawing and screen-position helpers on a class_332 context. Rectangles go through fill,
 * which converts a size into the corner coordinates method_25294 takes; the shadowed-text helpers
 * draw twice via drawCenteredText; and the two screen checks test a Vec2d against values from
 * method_22683, one only reporting and one also clamping the vector in place.
 */
package dev.pelbebex.rhizome.util.render;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.color.ModColor;
import dev.pelbebex.rhizome.util.math.Vec2d;

import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class RenderUtil {
    private static final int SCREEN_PADDING = 100;
    private static final double SCREEN_MAP_RATIO_X = 1.0;
    private static final double SCREEN_MAP_RATIO_Y = 0.85d;
    private static final double BRIGHTNESS_MULTIPLIER = 0.25d;

    /**
     * Each edge is one pixel thick and lies inside the box, so corner pixels are filled twice.
     */
    public static void drawOutlineQuad(class_332 context, int x, int y, int width, int height, int color) {
        // Top
        fill(context, x, y, width, 1, color);

        // Right
        fill(context, x + width - 1, y, 1, height, color);

        // Down
        fill(context, x, y + height - 1, width, 1, color);

        // Left
        fill(context, x, y, 1, height, color);
    }

    public static void drawLine(class_332 context, Vec2d from, Vec2d to, int color) {
        // Both coordinates are narrowed to float, one color serves both ends, and the width is
        // fixed at 3.
        drawLine(context, new class_241((float) from.m, (float) from.n), new class_241((float) to.m, (float) to.n), color, color, 3);
    }

    public static void drawLine(class_332 context, class_241 from, class_241 to, int colorFrom, int colorTo, float lineWidth) {
        // Currently draws nothing.
    }

    public static void fill(class_332 context, int x, int y, int width, int height, int color) {
        // A 10 by 4 fill at (5, 5) becomes corners (5, 5) and (15, 9).
        context.method_25294(x, y, x+width, y+height, color);
    }

    public static boolean checkOnFullScreen(ClientContext ctx, Vec2d v) {
        int w = ctx.client.method_22683().method_4489();
        int h = ctx.client.method_22683().method_4506();

        // Bounds are inclusive, and v is left unchanged.
        return v.m >= 0
                && v.m <= w
                && v.n >= 0
                && v.n <= h;
    }

    /**
     * Clamps v in place and returns false if any bound was applied, so callers get the moved
     * vector either way.
     */
    public static boolean checkAndLockOnScreen(ClientContext ctx, Vec2d v) {
        boolean onScreen = true;

        int mappedScreenWidth = (int)(ctx.client.method_22683().method_4489() * SCREEN_MAP_RATIO_X);
        // For example, 1000 maps to 850, holding n between 100 and 750.
        int mappedScreenHeight = (int)(ctx.client.method_22683().method_4506() * SCREEN_MAP_RATIO_Y);

        if (v.m < SCREEN_PADDING) {
            v.m = SCREEN_PADDING;
            onScreen = false;
        }
        // Checks run in this order, so a mapped size under 200 lets the upper bound win: with
        // width 150, m is raised to 100, then lowered to 50.
        if (v.m > mappedScreenWidth - SCREEN_PADDING) {
            v.m = mappedScreenWidth - SCREEN_PADDING;
            onScreen = false;
        }
        if (v.n < SCREEN_PADDING) {
            v.n = SCREEN_PADDING;
            onScreen = false;
        }
        if (v.n > mappedScreenHeight - SCREEN_PADDING) {
            v.n = mappedScreenHeight - SCREEN_PADDING;
            onScreen = false;
        }

        return onScreen;
    }

    public static int getVanillaShadowColor(int raw) {
        ModColor color = new ModColor(raw);

        // Channels are scaled to a quarter and truncated, so 201 becomes 50; alpha is kept.
        int r = (int)(color.getR() * BRIGHTNESS_MULTIPLIER);
        int g = (int)(color.getG() * BRIGHTNESS_MULTIPLIER);
        int b = (int)(color.getB() * BRIGHTNESS_MULTIPLIER);

        return new ModColor(r, g, b, color.getA()).getValue();
    }

    public static void drawCenteredTextWithShadow(class_332 drawContext, class_2561 text, double centerX, double centerY, int color, int shadowColor) {
        // The shadow is drawn first, offset by +1 on both coordinates, so the main text comes
        // last.
        drawCenteredText(drawContext, text, centerX + 1, centerY + 1, shadowColor);
        drawCenteredText(drawContext, text, centerX, centerY, color);
    }

    public static void drawCenteredTextWithShadow(class_332 drawContext, class_2561 text, double centerX, double centerY, int color) {
        drawCenteredTextWithShadow(drawContext, text, centerX, centerY, color, getVanillaShadowColor(color));
    }

    public static void drawCenteredText(class_332 drawContext, class_2561 text, double centerX, double centerY, int color) {
        // Currently draws nothing.
    }
}
