/*
 * Holds six values for the dragon HUD, each starting at its constant. getButtonOption opens a
 * ScreenM7DragonsConfig built from the client context, in the same pattern as the fishing timer
 * button.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenM7DragonsConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgM7Dragons {
    public static final double SCALE_HUD = 20.0;
    /**
     * Computed in double arithmetic, so 1.0 / 3.0 is about 0.333. Integer division 1 / 3 would
     * have given 0.
     */
    public static final double X_PERCENT = 1.0 / 3.0;
    public static final double Y_ICON_PERCENT = 0.15;
    /**
     * Shares the one-third value with X_PERCENT; Y_ICON_PERCENT sits higher at 0.15.
     */
    public static final double Y_DRAGON_PERCENT = 1.0 / 3.0;
    public static final double SCALE_HP = 0.4;
    public static final double SCALE_TIMER = 0.4;

    public double scaleHud = SCALE_HUD;
    public double xPercent = X_PERCENT;
    public double yIconPercent = Y_ICON_PERCENT;
    public double yDragonPercent = Y_DRAGON_PERCENT;
    public double scaleHp = SCALE_HP;
    public double scaleTimer = SCALE_TIMER;

    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.misc.m7_dragons_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    ScreenM7DragonsConfig screen = new ScreenM7DragonsConfig(ctx);
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
