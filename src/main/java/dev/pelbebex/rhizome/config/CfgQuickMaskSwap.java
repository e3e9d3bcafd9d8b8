/*
 * Holds the quick mask swap settings (a selected index and a list of allowed mask names) and
 * builds the YACL button that opens the in-game screen for editing them.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.config.constant.QuickMaskSwapWhiteList;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenQuickMaskSwapConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.ArrayList;
import java.util.List;

public class CfgQuickMaskSwap {
    public int quickMaskSwapIndex = -1;
    /**
     * The whitelist is copied into a new ArrayList, so adding or removing names here leaves the
     * list returned by QuickMaskSwapWhiteList unchanged.
     */
    public List<String> maskWhiteList = new ArrayList<>(QuickMaskSwapWhiteList.getMaskWhiteList());

    /**
     * @see ScreenQuickMaskSwapConfig
     */
    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder().name(
                        RhiTexts.yacl_config_screen.misc.quick_mask_swap_config.getText()
                )
                .action((yaclScreen, buttonOption)
                        -> ClientContext.getContext().ifPresent(ctx -> {
                    ScreenQuickMaskSwapConfig screen = new ScreenQuickMaskSwapConfig(ctx);
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                }))
                .text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
