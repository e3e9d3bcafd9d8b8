package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.text.ModText;

import net.minecraft.class_2561;

public class ModPercentSlider extends ModSlider {
    public ModPercentSlider(int width, class_2561 title, double value, Apply apply) {
        // value is the raw 0..1 position. The label rounds to the nearest percent, so 0.29 shows
        // 29%.
        super(
            width,
            sldValue -> title.getString() + ": " + Math.round(sldValue * 100) + "%",
            value, apply);
    }

    public ModPercentSlider(int width, ModText title, double value, Apply apply) {
        this(width, title.getText(), value, apply);
    }
}
