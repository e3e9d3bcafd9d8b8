package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.text.ModText;

import net.minecraft.class_2561;

public class ModIntegerSlider extends ModSlider {
    public ModIntegerSlider(int width, class_2561 title, int value, int min, int max, ApplyInteger applyInteger) {
        // Position s maps to the nearest integer, round(s * (max - min)) + min, so the starting
        // value's own position gives that value back. For 0..10, s = 0.55 gives 6.
        super(
            width,
            sldValue -> title.getString() + ": " + ((int) Math.round(sldValue * (max - min)) + min),
            (double) (value - min) / (max - min),
            sldValue -> applyInteger.apply((int) Math.round(sldValue * (max - min)) + min));
    }

    public ModIntegerSlider(int width, ModText title, int value, int min, int max, ApplyInteger applyInteger) {
        this(width, title.getText(), value, min, max, applyInteger);
    }
}
