/*
 * Holds bilingual descriptions of what a function does under each modifier key or mouse button,
 * filled in through the nested builder, and joins them into one tooltip. getTooltip walks seven
 * mode fields in a fixed order: normal, Shift, Ctrl, Alt, Tab, left button, right button. For each
 * non-empty field it appends a line break, a colored label taken from RhiTexts and the description
 * resolved for the current language. The builder sets displayName, but getTooltip does not read
 * it.
 */
package dev.pelbebex.rhizome.text;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public class FunctionModeText {

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Every field starts as an empty ModText, so getTooltip can call isEmpty on fields the builder
     * never set.
     */
    public ModText displayName = ModText.empty();
    public ModText normal = ModText.empty();
    public ModText withShift = ModText.empty();
    public ModText withCtrl = ModText.empty();
    public ModText withAlt = ModText.empty();
    public ModText withTab = ModText.empty();
    public ModText withLeftButton = ModText.empty();
    public ModText withRightButton = ModText.empty();

    private FunctionModeText() {}

    /**
     * Each call returns a fresh component whose siblings make up the lines. For example, with only
     * withShift and withAlt set, the siblings are break, Shift label, Shift text, break, Alt
     * label, Alt text; after the first break is dropped, the tooltip shows two lines with no blank
     * line at the top.
     */
    public class_5250 getTooltip() {
        class_5250 tooltip = class_2561.method_43473();

        if (!normal.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            // Only the label gets the formatting color; method_27693 appends the description as a
            // separate sibling without that style.
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.normal.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1065)));
            tooltip.method_27693(normal.getString());
        }

        if (!withShift.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_shift.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1054)));
            tooltip.method_27693(withShift.getString());
        }

        if (!withCtrl.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_ctrl.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1060)));
            tooltip.method_27693(withCtrl.getString());
        }

        if (!withAlt.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_alt.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1075)));
            tooltip.method_27693(withAlt.getString());
        }

        if (!withTab.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_tab.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1078)));
            tooltip.method_27693(withTab.getString());
        }

        if (!withLeftButton.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_left_button.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1076)));
            tooltip.method_27693(withLeftButton.getString());
        }

        if (!withRightButton.isEmpty()) {
            tooltip.method_10852(class_2561.method_43470("\n"));
            tooltip.method_10852(class_2561.method_43470(RhiTexts.key_bind_util$state$mod.with_right_button.getString() + ": ").method_10862(class_2583.field_24360.method_10977(class_124.field_1064)));
            tooltip.method_27693(withRightButton.getString());
        }

        // Drop the leading line break
        if (!tooltip.method_10855().isEmpty() && "\n".equals(tooltip.method_10855().getFirst().getString())) {
            // The isEmpty guard covers the case where every mode is empty and there are no
            // siblings; otherwise the first sibling is always the break added by the first
            // non-empty mode.
            tooltip.method_10855().removeFirst();
        }

        return tooltip;
    }

    /**
     * Each setter replaces one field on the single instance made in the constructor and returns
     * the builder for chaining. build hands back that same instance, so setters called after build
     * still change it.
     */
    public static class Builder {
        private final FunctionModeText functionModeText;

        private Builder() {
            this.functionModeText = new FunctionModeText();
        }

        public Builder displayName(String en, String zh) {
            functionModeText.displayName = ModText.of(en, zh);
            return this;
        }

        public Builder normal(String en, String zh) {
            functionModeText.normal = ModText.of(en, zh);
            return this;
        }

        public Builder withShift(String en, String zh) {
            functionModeText.withShift = ModText.of(en, zh);
            return this;
        }

        public Builder withCtrl(String en, String zh) {
            functionModeText.withCtrl = ModText.of(en, zh);
            return this;
        }

        public Builder withAlt(String en, String zh) {
            functionModeText.withAlt = ModText.of(en, zh);
            return this;
        }

        public Builder withTab(String en, String zh) {
            functionModeText.withTab = ModText.of(en, zh);
            return this;
        }

        public Builder withLeftButton(String en, String zh) {
            functionModeText.withLeftButton = ModText.of(en, zh);
            return this;
        }

        public Builder withRightButton(String en, String zh) {
            functionModeText.withRightButton = ModText.of(en, zh);
            return this;
        }

        public FunctionModeText build() {
            return functionModeText;
        }
    }
}
