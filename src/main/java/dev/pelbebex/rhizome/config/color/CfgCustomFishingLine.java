/*
 * Builds a YACL button that, when pressed, opens the custom fishing line config screen from the
 * config menu.
 */
package dev.pelbebex.rhizome.config.color;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenCustomFishingLineConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgCustomFishingLine {
    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.color.custom_fishing_line.getText())
                .action((yaclScreen, buttonOption) -> {
                    // With no client context present, the press does nothing.
                    ClientContext.getContext().ifPresent(ctx -> {
                        var screen = new ScreenCustomFishingLineConfig(ctx);
                        // The YACL screen that was clicked becomes the new screen's non-mod
                        // parent, set before the screen opens.
                        screen.setNonModScreenParent(yaclScreen);
                        ModScreen.openScreen(screen);
                    });
                })
                .text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
