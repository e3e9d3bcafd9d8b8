/*
 * Holds an on/off flag, a screen position as two fractions, and a scale. getButtonOption builds a
 * YACL button. Pressing it opens an in-game panel of one switch and three sliders, whose callbacks
 * assign into the given config object.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgBongoCapoo {
    public boolean en = false;
    public double xPercent = 0.75;
    public double yPercent = 0.50;
    public double scale = 5.0;

    public static ButtonOption getButtonOption(CfgBongoCapoo config) {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.bongo_capoo_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    ModScreen.openScreen(ctx, scn -> {
                        int panelWidth = 200;
                        // calcHeight(4) sizes the panel for its four rows: one switch and three
                        // sliders. The sliders take the full 200-pixel panel width.
                        ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, panelWidth, ModScreen.calcHeight(4));
                        panel.addDrawableChild(new ModSwitchButton(config.en, btn -> config.en = btn.isChecked()));
                        // The x and y sliders span 0 to 1, matching fractional positions such as
                        // the default 0.75. The scale slider spans 0 to 10 around the default 5.0.
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.x_percent, config.xPercent, 0, 1, mappedValue -> config.xPercent = mappedValue));
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.y_percent, config.yPercent, 0, 1, mappedValue -> config.yPercent = mappedValue));
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.scale, config.scale, 0, 10, mappedValue -> config.scale = mappedValue));
                        scn.addPanel(panel);
                        // The YACL screen that triggered the action is handed to the mod screen
                        // after the panel is added.
                        scn.setNonModScreenParent(yaclScreen);
                    });
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
