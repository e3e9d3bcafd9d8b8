package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.util.math.MathUtil;

import java.text.DecimalFormat;

import net.minecraft.class_2561;

/**
 * A slider that shows a double value
 */
public class ModDoubleSlider extends ModSlider {
    /**
     * Creates a new modDoubleSlider with the given width, title, value and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, class_2561 title, double value, ApplyDouble applyDouble) {
        // Defaults to the range 0..1 and the format MathUtil.DF_2.
        this(width, title, value, MathUtil.DF_2, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, ModText title, double value, ApplyDouble applyDouble) {
        this(width, title.getText(), value, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, decimalFormat and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param decimalFormat the decimalFormat
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, class_2561 title, double value, DecimalFormat decimalFormat, ApplyDouble applyDouble) {
        this(width, title, value, 0.0, 1.0, decimalFormat, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, decimalFormat and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param decimalFormat the decimalFormat
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, ModText title, double value, DecimalFormat decimalFormat, ApplyDouble applyDouble) {
        this(width, title.getText(), value, decimalFormat, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, min, max and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param min the min
     * @param max the max
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, class_2561 title, double value, double min, double max, ApplyDouble applyDouble) {
        this(width, title, value, min, max, MathUtil.DF_2, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, min, max and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param min the min
     * @param max the max
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, ModText title, double value, double min, double max, ApplyDouble applyDouble) {
        this(width, title.getText(), value, min, max, MathUtil.DF_2, applyDouble);
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, min, max, decimalFormat and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param min the min
     * @param max the max
     * @param decimalFormat the decimalFormat
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, class_2561 title, double value, double min, double max, DecimalFormat decimalFormat, ApplyDouble applyDouble) {
        // The base slider works in 0..1. Position s maps to s * (max - min) + min for both the
        // label and the apply call. For min 2 and max 10, value 4 starts at (4 - 2) / 8 = 0.25,
        // and s = 0.5 applies 6.
        super(
            width,
            sldValue -> title.getString() + ": " + decimalFormat.format(sldValue * (max - min) + min),
            (value - min) / (max - min),
            sldValue -> applyDouble.apply(sldValue * (max - min) + min));
    }

    /**
     * Creates a new modDoubleSlider with the given width, title, value, min, max, decimalFormat and applyDouble
     * @param width the width
     * @param title the title
     * @param value the value
     * @param min the min
     * @param max the max
     * @param decimalFormat the decimalFormat
     * @param applyDouble the applyDouble
     */
    public ModDoubleSlider(int width, ModText title, double value, double min, double max, DecimalFormat decimalFormat, ApplyDouble applyDouble) {
        this(width, title.getText(), value, min, max, decimalFormat, applyDouble);
    }

    /**
     * Receives the value already mapped into min..max, not the raw 0..1 position.
     */
    public interface ApplyDouble {
        void apply(double value);
    }
}
