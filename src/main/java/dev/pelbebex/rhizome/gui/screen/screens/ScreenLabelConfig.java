/*
 * Builds an editing panel for one LabelConfig and previews the label live. Each widget callback
 * writes straight into the shared label object, so edits apply as they are made and there is no
 * separate save step. The two colour sliders also record in useColor2 which colour was changed
 * last. On each call, method_25393 uses that flag to build a SimpleLabel from the current
 * settings, sets its life to 1 and hands it to LabelManager.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.group.ModIntegerFieldWidget;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;
import dev.pelbebex.rhizome.module.modules.render.label.SimpleLabel;
import dev.pelbebex.rhizome.text.RhiTexts;

public class ScreenLabelConfig extends ModScreen {

    /**
     * The reference passed in by the caller; every widget callback mutates this object in place.
     */
    private final LabelConfig label;

    public ScreenLabelConfig(ClientContext ctx, LabelConfig label) {
        super(ctx);
        this.label = label;
    }

    /**
     * Starts false. The first colour slider sets it false and the second sets it true, so the
     * preview uses whichever colour was touched last.
     */
    private boolean useColor2;

    @Override
    protected void method_25426() {
        int panelWidth = 200;
        // The panel is anchored bottom-left and is 200 wide, and each widget gets the same width
        // so it spans the panel.
        ModPanel panel = createPanel(InnerPosition.LEFT_BOTTOM, panelWidth, calcHeight(12));
        
        panel.addDrawableChild(new ModSwitchButton(RhiTexts.common.config.enable, label.enabled, btn -> label.enabled = btn.isChecked()));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.x_percent, label.xPercent, mappedValue -> label.xPercent = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.y_percent, label.yPercent, mappedValue -> label.yPercent = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.scale, label.scale, 0.0, 32.0, mappedValue -> label.scale = mappedValue));

        panel.addDrawableChild(new ModColorSlider(panelWidth, label.color1, color -> {label.color1 = color; useColor2 = false;}, 0xFFFFFFFF, RhiTexts.common.config.color_picker_1));
        panel.addDrawableChild(new ModColorSlider(panelWidth, label.color2, color -> {label.color2 = color; useColor2 = true;}, 0xFFFFFFFF, RhiTexts.common.config.color_picker_2));
        // The predicate limits duration to 1..200 inclusive, so an entry of 0 or 201 fails it.
        panel.addDrawableChild(ModIntegerFieldWidget.of(
                ctx, panelWidth,
                RhiTexts.common.config.duration, RhiTexts.common.config.duration,
                label.duration, duration -> label.duration = duration,
                1, 5, i -> i >= 1 && i <= 200, 20
        ));
        panel.addDrawableChild(new ModSwitchButton(RhiTexts.common.config.centered, label.centered, btn -> label.centered = btn.isChecked()));
        panel.addDrawableChild(buildTextField(ctx, panelWidth, RhiTexts.common.config.en_us, RhiTexts.common.config.en_us, label.defaultText.en, s -> label.defaultText.en = s));
        panel.addDrawableChild(buildTextField(ctx, panelWidth, RhiTexts.common.config.zh_cn, RhiTexts.common.config.zh_cn, label.defaultText.zh, s -> label.defaultText.zh = s));
        addPanel(panel);
        super.method_25426();
    }

    @Override
    public void method_25393() {
        // A new label is built from the current settings on every call. Its life is then
        // overwritten with 1, replacing whatever createLabel set.
        SimpleLabel simpleLabel = label.createLabel(ctx, useColor2);
        simpleLabel.life = 1;
        LabelManager.addLabel(simpleLabel);
    }
}
