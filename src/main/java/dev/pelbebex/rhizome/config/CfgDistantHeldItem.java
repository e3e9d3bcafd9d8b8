/*
 * Holds a three-axis offset, each starting at its constant. getButtonOption builds a YACL button
 * that opens an in-game panel of three sliders. The sliders write the offsets back into the given
 * config object. The constants are only initial values here, since no binding or reset uses them.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.MathUtil;

public class CfgDistantHeldItem {
    public static final double OFFSET_X = 1.0;
    public static final double OFFSET_Y = -0.4;
    public static final double OFFSET_Z = -1.0;

    public double offsetX = OFFSET_X;
    public double offsetY = OFFSET_Y;
    public double offsetZ = OFFSET_Z;

    public static ButtonOption getButtonOption(CfgDistantHeldItem config) {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.distant_held_item_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    ModScreen.openScreen(ctx, scn -> {
                        int panelWidth = 300;
                        // Every axis shares the range from -1.5 to 1.5. The defaults 1.0, -0.4 and
                        // -1.0 all fall inside it.
                        double max = 1.5;
                        ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, panelWidth, ModScreen.calcHeight(3));
                        // Unlike the BongoCapoo sliders, each slider here also receives
                        // MathUtil.DF_2. The panel is 300 wide with calcHeight(3) for three rows.
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.offset_x, config.offsetX, -max, max, MathUtil.DF_2, mappedValue -> config.offsetX = mappedValue));
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.offset_y, config.offsetY, -max, max, MathUtil.DF_2, mappedValue -> config.offsetY = mappedValue));
                        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.offset_z, config.offsetZ, -max, max, MathUtil.DF_2, mappedValue -> config.offsetZ = mappedValue));
                        scn.addPanel(panel);
                        scn.setNonModScreenParent(yaclScreen);
                    });
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
