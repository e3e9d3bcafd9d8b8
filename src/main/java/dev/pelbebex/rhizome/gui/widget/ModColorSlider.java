/*
 * Edits one ARGB colour through four horizontal tracks for hue, saturation, brightness and alpha,
 * drawn to the right of a 33-pixel preview square. The colour is held as four doubles in 0..1.
 * parseRGBA fills them from an int, getRGBA packs them back, and each change pushes the packed
 * value to the apply consumer. A left press stores the track under the cursor in focusedSlider,
 * and later drag events keep moving that same track even after the cursor leaves its row. A middle
 * click restores defaultColor, and a left click on the square loads a fixed colour constant.
 */
package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.awt.Color;
import java.util.function.Consumer;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

/**
 * A color slider that can be used in a {@link ModScreen}
 */
public class ModColorSlider extends class_339 {
    /**
     * Texture drawn under the preview square before the colour fill, so a translucent colour shows
     * it through; it is set in the static block at the end.
     */
    private static final class_2960 ALPHA_GRID;

    /**
     * Hue, saturation, brightness and alpha positions, kept in 0..1 either by the clamp in
     * setValueFromMouse or by the conversion in parseRGBA.
     */
    private double sldH;
    private double sldS;
    private double sldB;
    private double sldA;

    /**
     * Receives the packed ARGB int after every track move or reset; the constructor does not call
     * it.
     */
    private final Consumer<Integer> apply;
    private final int defaultColor;
    /**
     * Track chosen by the last left press (0 hue, 1 saturation, 2 brightness, 3 alpha), or -1 when
     * the press missed every track; drags and releases read it.
     */
    private int focusedSlider = -1;

    /**
     * Creates a new color slider with the given width, color, apply consumer, and default color
     * @param width the width
     * @param color the color
     * @param apply the apply consumer
     * @param defaultColor the default color
     */
    public ModColorSlider(int width, int color, Consumer<Integer> apply, int defaultColor) {
        // The cast selects the nullable-message overload, which then sets no tooltip.
        this(width, color, apply, defaultColor, (class_2561) null);
    }

    /**
     * Creates a new color slider with the given width, color, apply consumer, default color, and message
     * @param width the width
     * @param color the color
     * @param apply the apply consumer
     * @param defaultColor the default color
     * @param message the message
     */
    public ModColorSlider(int width, int color, Consumer<Integer> apply, int defaultColor, ModText message) {
        this(width, color, apply, defaultColor, message.getText());
    }

    /**
     * Creates a new color slider with the given width, color, apply consumer, default color, and message
     * @param width the width
     * @param color the color
     * @param apply the apply consumer
     * @param defaultColor the default color
     * @param message the message
     */
    public ModColorSlider(int width, int color, Consumer<Integer> apply, int defaultColor, @Nullable class_2561 message) {
        // The width is raised to at least 67, so each track keeps a span of at least 27 pixels (67
        // - 40). The height is fixed at 33 to fit the square and four 8-pixel rows.
        super(0, 0, Math.max(width, 67), 33, class_2561.method_43473());
        parseRGBA(color);
        this.apply = apply;
        this.defaultColor = defaultColor;
        if (message != null) method_47400(class_7919.method_47407(message));
    }

    private void setValueFromMouse(int sliderIndex, double mouseX) {
        if (sliderIndex == -1) return;
        // Maps the cursor onto the track span, which starts 36 pixels right of method_46426() and
        // is method_25368() - 40 pixels long. For a width of 100 the span is 60, so a cursor 66
        // pixels in gives (66 - 36) / 60 = 0.5.
        double value = (mouseX - method_46426() - 34 - 2) / (method_25368() - 34 - 4 - 2);
        // Clamping pins the value at 0 or 1 when a drag goes past either end of the track.
        value = class_3532.method_15350(value, 0, 1);
        switch (sliderIndex) {
            case 0 -> sldH = value;
            case 1 -> sldS = value;
            case 2 -> sldB = value;
            case 3 -> sldA = value;
        }
        // The whole colour is reported on every call, even when a drag leaves the value unchanged.
        apply.accept(getRGBA());
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.field_22763 || !this.field_22764) return false;
        switch (button) {
            case 0 -> {
                // A press outside every track sets focusedSlider to -1, so the next call and any
                // later drags do nothing.
                focusedSlider = getHoveredSlider(mouseX, mouseY);
                setValueFromMouse(focusedSlider, mouseX);

                // The square lies left of x + 34, so getHoveredSlider returned -1 there, and only
                // this reset takes effect.
                if (isSquareButtonHovered(mouseX, mouseY)) {
                    // A fixed colour is loaded into the tracks and reported at once as the reset
                    // for a left click on the square.
                    int defaultAccent = 0xFF4A412A;
                    parseRGBA(defaultAccent);
                    apply.accept(defaultAccent);
                    ModScreen.playModButtonDownSound();
                }
                return true;
            }
            // A middle click restores defaultColor whatever track is under the cursor.
            case 2 -> {
                parseRGBA(defaultColor);
                apply.accept(defaultColor);
                ModScreen.playModButtonDownSound();
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        // Uses focusedSlider from the press, not the row the cursor is on now. A drag therefore
        // keeps editing one track even after the cursor moves off it vertically; only x matters.
        setValueFromMouse(focusedSlider, mouseX);
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        // The click sound plays on release only if the press began on a track; focusedSlider is
        // not cleared here.
        if (focusedSlider == -1) return;
        ModScreen.playModButtonDownSound();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // grid
        context.method_25290(class_10799.field_56883, ALPHA_GRID, method_46426(), method_46427(), 0, 0, 33, 33, 2, 2);
        // sliders
        int sliderX = method_46426() + 34;
        // Four rows, each 7 pixels tall, at offsets 1, 9, 17 and 25, matching the hit rows in
        // getHoveredSlider.
        int sliderHY = method_46427() + 1;
        int sliderSY = method_46427() + 9;
        int sliderBY = method_46427() + 17;
        int sliderAY = method_46427() + 25;
        int sliderWidth = method_25368() - 34;
        int gradientStartX = sliderX + 2;
        // The gradient leaves 2 pixels at the left and 3 at the right. The loops below fill those
        // ends with the first and last gradient colours.
        int gradientWidth = sliderWidth - 3 - 2;
        // hue
        int colorHL = 0, colorHR = 0;
        for (int i = 0; i < gradientWidth; i++){
            // The hue strip uses a fixed saturation of 2/3 and full brightness, so it does not
            // change when the other tracks move.
            int rgb = Color.HSBtoRGB((float) i / gradientWidth, 2.0f / 3, 1f);
            HudRenderUtil.fill(context, gradientStartX + i, sliderHY, 1, 7, rgb);
            if (i == 0) colorHL = rgb;
            if (i == gradientWidth - 1) colorHR = rgb;
        }
        HudRenderUtil.fill(context, sliderX, sliderHY, 2, 7, colorHL);
        HudRenderUtil.fill(context, sliderX + sliderWidth - 3, sliderHY, 3, 7, colorHR);
        // saturation
        int colorSL = 0, colorSR = 0;
        for (int i = 0; i < gradientWidth; i++){
            // Saturation runs from 0 to 1 at the current hue and brightness, so this strip
            // recolours as those tracks move.
            int rgb = Color.HSBtoRGB((float)sldH, (float) i / gradientWidth, (float) sldB);
            HudRenderUtil.fill(context, gradientStartX + i, sliderSY, 1, 7, rgb);
            if (i == 0) colorSL = rgb;
            if (i == gradientWidth - 1) colorSR = rgb;
        }
        HudRenderUtil.fill(context, sliderX, sliderSY, 2, 7, colorSL);
        HudRenderUtil.fill(context, sliderX + sliderWidth - 3, sliderSY, 3, 7, colorSR);
        // brightness
        int colorBL = 0, colorBR = 0;
        for (int i = 0; i < gradientWidth; i++){
            // Brightness runs from 0 to 1 at the current hue and saturation.
            int rgb = Color.HSBtoRGB((float)sldH, (float)sldS, (float) i / gradientWidth);
            HudRenderUtil.fill(context, gradientStartX + i, sliderBY, 1, 7, rgb);
            if (i == 0) colorBL = rgb;
            if (i == gradientWidth - 1) colorBR = rgb;
        }
        HudRenderUtil.fill(context, sliderX, sliderBY, 2, 7, colorBL);
        HudRenderUtil.fill(context, sliderX + sliderWidth - 3, sliderBY, 3, 7, colorBR);
        // alpha
        int sliderColor = 0x88000000;
        int sliderColorHovered = 0x88BDBEBF;
        // The alpha track has no gradient: it is a flat translucent bar that lightens while the
        // cursor is over its row.
        HudRenderUtil.fill(context, sliderX, sliderAY, sliderWidth, 7, getHoveredSlider(mouseX, mouseY) == 3 ? sliderColorHovered : sliderColor);

        // slider lines
        int hX = (int) (method_46426() + 34 + sldH * (method_25368() - 34 - 4 - 2));
        // Handles share the span length of setValueFromMouse, method_25368() - 40, but start 34
        // pixels in rather than 36. A value of 0.5 at width 100 puts the 6-pixel handle's left
        // edge 64 pixels in.
        int sX = (int) (method_46426() + 34 + sldS * (method_25368() - 34 - 4 - 2));
        int bX = (int) (method_46426() + 34 + sldB * (method_25368() - 34 - 4 - 2));
        int aX = (int) (method_46426() + 34 + sldA * (method_25368() - 34 - 4 - 2));

        int handleColor = 0xFFFFFFFF;
        HudRenderUtil.fill(context, hX, method_46427() + 1, 6, 8, handleColor);
        HudRenderUtil.fill(context, sX, method_46427() + 9, 6, 8, handleColor);
        HudRenderUtil.fill(context, bX, method_46427() + 17, 6, 8, handleColor);
        HudRenderUtil.fill(context, aX, method_46427() + 25, 6, 8, handleColor);
        // color print
        HudRenderUtil.fill(context, method_46426(), method_46427(), 33, 33, getRGBA());
    }

    @Override
    protected void method_47399(class_6382 builder) {
        this.method_37021(builder);
    }

    private boolean isSquareButtonHovered(double mouseX, double mouseY) {
        // The square covers 33 by 33 pixels from the widget origin; the column at offset 33
        // belongs neither to the square nor to a track.
        return mouseX >= method_46426() && mouseX < method_46426() + 33 && mouseY >= method_46427() && mouseY < method_46427() + 33;
    }

    // 0 = Hue, 1 = Saturation, 2 = Brightness, 3 = Alpha, -1 = None
    private int getHoveredSlider(double mouseX, double mouseY) {
        // method_55442() bounds the tracks on the right, and anything left of x + 34 is the square
        // or the gap column.
        if (mouseX < method_46426() + 34 || mouseX >= method_55442()) return -1;

        // The gaps at offsets 0, 8, 16, 24 and 32 fall outside every 7-pixel row and return -1.
        if (mouseY >= method_46427() + 1 && mouseY < method_46427() + 8) return 0;
        if (mouseY >= method_46427() + 9 && mouseY < method_46427() + 16) return 1;
        if (mouseY >= method_46427() + 17 && mouseY < method_46427() + 24) return 2;
        if (mouseY >= method_46427() + 25 && mouseY < method_46427() + 32) return 3;
        return -1;
    }

    private int getRGBA() {
        // HSBtoRGB fills the top byte with 0xFF, so that byte is masked off and replaced by the
        // alpha track's value.
        int v = Color.HSBtoRGB((float)sldH, (float)sldS, (float)sldB);
        // Alpha is truncated, not rounded, so 0.5 gives 127.
        int a = (int) (sldA * 255);
        return (a << 24) | (v & 0xFFFFFF);
    }

    private void parseRGBA(int rgba) {
        // The true flag keeps the top byte as alpha instead of treating the colour as opaque.
        Color v = new Color(rgba, true);
        sldA = v.getAlpha() / 255f;
        // RGBtoHSB returns each part in 0..1. For a grey, saturation and hue are both 0, so the
        // hue handle goes to the left end.
        float[] hsb = Color.RGBtoHSB(v.getRed(), v.getGreen(), v.getBlue(), null);
        sldH = hsb[0];
        sldS = hsb[1];
        sldB = hsb[2];
    }

    static {
        // Resolved once when the class loads, under the rhizome namespace.
        ALPHA_GRID = class_2960.method_60655("rhizome", "textures/gui/alpha_grid.png");
    }
}
