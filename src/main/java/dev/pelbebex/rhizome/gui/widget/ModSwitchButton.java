/*
 * A toggle button widget that keeps its own checked flag, flips it on each click and then hands
 * itself to a ToggleAction so the caller can read isChecked. Every constructor funnels into the
 * four-argument one, which gives the superclass ModScreen.WIDGET_WIDTH and an empty label and
 * attaches a tooltip only when one is given. The optional message is not the button's label;
 * method_48579 draws it beside the box, and the colours are read from ModConfig on each render
 * call.
 */
package dev.pelbebex.rhizome.gui.widget;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.text.ModText;
import dev.pelbebex.rhizome.text.RhiTexts;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

public class ModSwitchButton extends ModButton {

    /**
     * Flipped before onToggle runs, so the action always sees the new state.
     */
    private boolean checked;
    /**
     * Null means no side text is drawn at all.
     */
    @Nullable private final class_2561 message;

    /**
     * Its string is drawn centred in the box while checked; setTickedStyle can replace it.
     */
    private class_2561 tickedStyle = RhiTexts.common.icon.ticked.getText();

    public ModSwitchButton(boolean checked, ToggleAction onToggle) {
        // The cast picks the class_2561 four-argument constructor, since a bare null would fit
        // both it and the ModText one.
        this((class_2561) null, checked, onToggle, null);
    }

    public ModSwitchButton(boolean checked, ToggleAction onToggle, class_2561 tooltip) {
        this(null, checked, onToggle, tooltip);
    }

    public ModSwitchButton(boolean checked, ToggleAction onToggle, ModText tooltip) {
        this(checked, onToggle, tooltip.getText());
    }

    public ModSwitchButton(class_2561 message, boolean checked, ToggleAction onToggle) {
        this(message, checked, onToggle, null);
    }

    public ModSwitchButton(ModText message, boolean checked, ToggleAction onToggle) {
        this(message.getText(), checked, onToggle);
    }

    public ModSwitchButton(@Nullable class_2561 message, boolean checked, ToggleAction onToggle, @Nullable class_2561 tooltip) {
        // The superclass label stays empty because the message is drawn separately in
        // method_48579.
        super(ModScreen.WIDGET_WIDTH, class_2561.method_43473());

        this.message = message;
        this.checked = checked;
        if (tooltip != null) method_47400(class_7919.method_47407(tooltip));

        // The same handler goes into all three arguments of setOnClick, so whichever one the
        // superclass invokes flips the state once and then runs the action.
        class_4185.class_4241 onClick = button -> {
            this.checked = !this.checked;
            onToggle.onToggle(this);
        };

        setOnClick(onClick, onClick, onClick);
    }

    public ModSwitchButton(@Nullable ModText message, boolean checked, ToggleAction onToggle, @Nullable ModText tooltip) {
        // Each ModText is converted only when non-null, so either argument may be left out.
        this(message != null ? message.getText() : null, checked, onToggle, tooltip != null ? tooltip.getText() : null);
    }

    public void setTickedStyle(class_2561 tickedStyle) {
        this.tickedStyle = tickedStyle;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        CfgColorGui config = ModConfig.getInstance().cfgColorGui;

        // -1 has all 32 bits set; while hovered the theme colour is used for both the tick and the
        // message.
        int frontColor = method_49606() ? config.themeColor : -1;

        // The box spans field_22758 by field_22759 from the origin given by method_46426 and
        // method_46427.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, method_49606() ? config.buttonColorHovered : config.buttonColor);

        // Subtracting 8 before halving centres an 8-unit band vertically, for example a height of
        // 20 gives an offset of 6.
        if (isChecked())
            context.method_25300(class_310.method_1551().field_1772, tickedStyle.getString(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, frontColor);

        if (message != null)
            context.method_25303(class_310.method_1551().field_1772, message.getString(), method_46426() + field_22758 + 4, method_46427() + (field_22759 - 8) / 2, frontColor | class_3532.method_15386(this.field_22765 * 255.0f) << 24);
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Called after each click, once the checked state has already flipped.
     */
    public interface ToggleAction {

        void onToggle(ModSwitchButton button);

    }

}
