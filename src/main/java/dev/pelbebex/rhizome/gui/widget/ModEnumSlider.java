package dev.pelbebex.rhizome.gui.widget;

import com.google.common.collect.ImmutableList;

import dev.pelbebex.rhizome.text.ModText;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

/**
 * A slider that shows the name of the selected enum
 * @param <T> the enum type
 */
public class ModEnumSlider<T> extends ModSlider {
    private final ImmutableList<T> enums;

    private final EnumMessageBuilder<T> valueMessage;

    /**
     * Creates a new modEnumSlider with the given width, enums, headMessage, valueMessage, selected and enumApply
     * @param width the width
     * @param enums the enums
     * @param headMessage the headMessage
     * @param valueMessage the valueMessage
     * @param selected the selected
     * @param enumApply the enumApply
     */
    public ModEnumSlider(int width, ImmutableList<T> enums, class_2561 headMessage, EnumMessageBuilder<T> valueMessage, T selected, EnumApply<T> enumApply) {
        // Position s selects index (int)(s * (size - 1)), truncated. With 4 entries, s = 0.9 gives
        // (int) 2.7 = 2, so the last entry needs s = 1. The start position is the index of
        // selected divided by size - 1.
        super(width, value -> headMessage.getString() + ": " + valueMessage.build(enums.get((int)(value * (enums.size() - 1)))), (double) enums.indexOf(selected) / (enums.size() - 1), value -> enumApply.apply(enums.get((int)(value * (enums.size() - 1)))));
        this.enums = enums;
        this.valueMessage = valueMessage;
        // Runs again now that the fields are set, since the base constructor's call returned
        // early.
        method_25346();
    }

    /**
     * Creates a new modEnumSlider with the given width, enums, headMessage, valueMessage, selected and enumApply
     * @param width the width
     * @param enums the enums
     * @param headMessage the headMessage
     * @param valueMessage the valueMessage
     * @param selected the selected
     * @param enumApply the enumApply
     */
    public ModEnumSlider(int width, ImmutableList<T> enums, ModText headMessage, EnumMessageBuilder<T> valueMessage, T selected, EnumApply<T> enumApply) {
        this(width, enums, headMessage.getText(), valueMessage, selected, enumApply);
    }

    @Override
    public void method_25346() {
        super.method_25346();
        // The base constructor calls this before enums and valueMessage are assigned, so both are
        // still null on that first call.
        if (enums == null || valueMessage == null) return;

        T selected = enums.get((int)(field_22753 * (enums.size() - 1)));
        class_5250 tooltip = class_2561.method_43473();
        // The tooltip lists every entry on its own line and colors those equal to the selected one
        // differently.
        for (int i = 0; i < enums.size(); i++) {
            class_124 color = class_124.field_1068;
            if (enums.get(i).equals(selected)) {
                color = class_124.field_1065;
            }
            String message = valueMessage.build(enums.get(i));
            tooltip.method_10852(class_2561.method_43470(message).method_10862(class_2583.field_24360.method_10977(color)));
            if (i != enums.size() - 1) {
                tooltip.method_10852(class_2561.method_43470("\n"));
            }
        }
        method_47400(class_7919.method_47407(tooltip));
    }

    public interface EnumMessageBuilder<T> {
        String build(T t);
    }

    public interface EnumApply<T> {
        void apply(T t);
    }
}
