/*
 * Opens a panel of four 0–255 sliders for the red, green, blue and alpha channels of a packed
 * colour integer, with a live preview square drawn to its right. The starting integer is wrapped
 * in a ModColor that every slider edits. Each slider change writes one channel and at once passes
 * the repacked integer to the caller's apply consumer, so the caller sees every intermediate
 * colour, not only the last one.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.util.color.ModColor;
import dev.pelbebex.rhizome.util.math.SimpleVec2i;

import java.util.function.Consumer;

import net.minecraft.class_332;

public class ScreenColorPicker extends ModScreen {
    private final ModColor value;
    private final Consumer<Integer> apply;
    private final InnerPosition pos;
    private SimpleVec2i colorPos = new SimpleVec2i(0, 0);
    /**
     * value is the packed colour the sliders start from, apply receives every change, and pos
     * anchors the panel.
     */
    public ScreenColorPicker(ClientContext ctx, int value, Consumer<Integer> apply, InnerPosition pos) {
        super(ctx);
        this.value = new ModColor(value);
        this.apply = apply;
        this.pos = pos;
    }

    @Override
    protected void method_25426() {
        final int panelWidth = 200;
        var panel = createPanel(pos, panelWidth, calcHeight(4));
        // The panel is shifted 36 pixels left to make room beside it for the preview square.
        panel.move(-36, 0);
        // The preview position is computed after the move so that it sits 3 pixels right of the
        // panel's shifted right edge, level with its top.
        colorPos = new SimpleVec2i(panel.x + panel.width + 3, panel.y);
        panel.addDrawableChild(new ModIntegerSlider(panelWidth, ModText.of("R"), value.getR(), 0, 255, mappedValue -> {
            value.setR(mappedValue);
            apply.accept(value.getValue());
        }));
        panel.addDrawableChild(new ModIntegerSlider(panelWidth, ModText.of("G"), value.getG(), 0, 255, mappedValue -> {
            value.setG(mappedValue);
            apply.accept(value.getValue());
        }));
        panel.addDrawableChild(new ModIntegerSlider(panelWidth, ModText.of("B"), value.getB(), 0, 255, mappedValue -> {
            value.setB(mappedValue);
            apply.accept(value.getValue());
        }));
        panel.addDrawableChild(new ModIntegerSlider(panelWidth, ModText.of("A"), value.getA(), 0, 255, mappedValue -> {
            value.setA(mappedValue);
            apply.accept(value.getValue());
        }));
        addPanel(panel);
        super.method_25426();
    }

    @Override
    public void drawBackGround(class_332 context, int mouseX, int mouseY, float delta) {
        super.drawBackGround(context, mouseX, mouseY, delta);
        // Fills a 69 by 69 pixel square at colorPos with the current packed value, so alpha
        // changes show in the preview as well.
        context.method_25294(colorPos.m, colorPos.n, colorPos.m + 69, colorPos.n + 69, value.getValue());
    }
}
