/*
 * Holds three editable stage messages. getButtonOption opens an in-game panel with one text field
 * per stage, and each field writes its text back into the given config object.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgMelodyMessage {
    public String stage1 = "Melody: 1/4";
    public String stage2 = "Melody: 2/4";
    public String stage3 = "Melody: 3/4";

    public static ButtonOption getButtonOption(CfgMelodyMessage config) {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.misc.melody_message.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    ModScreen.openScreen(ctx, scn -> {
                        // The panel is 200 wide to match the 200-wide text fields. calcHeight(3)
                        // gives one row for each of the three fields.
                        ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, 200, ModScreen.calcHeight(3));
                        // Each field starts from the current stage value. Its callback replaces
                        // that value with the text it receives.
                        panel.addDrawableChild(ModScreen.buildTextField(ctx, 200, config.stage1, s->config.stage1=s));
                        panel.addDrawableChild(ModScreen.buildTextField(ctx, 200, config.stage2, s->config.stage2=s));
                        panel.addDrawableChild(ModScreen.buildTextField(ctx, 200, config.stage3, s->config.stage3=s));
                        scn.addPanel(panel);
                        scn.setNonModScreenParent(yaclScreen);
                    });
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
