/*
 * Holds iridescent settings: a colour, two enchant-name lists, and speed, saturation, size and
 * angle values. getButtonOption opens a ScreenIridescentConfig for the current client context.
 * That screen does the editing, since the button is given no config.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.config.constant.Enchantments;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenIridescentConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.ArrayList;
import java.util.List;

public class CfgIridescent {
    /**
     * An ARGB literal with an alpha byte of FF, so fully opaque.
     */
    public static final int DECENT_COLOR = 0xFFFFAA00;
    public static final double SPEED_FACTOR = 1.0;
    public static final double SATURATION = 0.8;
    public static final int SIZE_FACTOR = 100;
    public static final int ANGLE = 45;

    public int decentColor = DECENT_COLOR;
    /**
     * Copied into a new ArrayList, so adding or removing names here leaves the list returned by
     * Enchantments.getMaxEnchants() unchanged.
     */
    public List<String> maxEnchants = new ArrayList<>(Enchantments.getMaxEnchants());
    /**
     * Starts empty, unlike maxEnchants.
     */
    public List<String> decentEnchants = new ArrayList<>();
    public double speedFactor = SPEED_FACTOR;
    public double saturation = SATURATION;
    public int sizeFactor = SIZE_FACTOR;
    public int angle = ANGLE;

    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.iridescent_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    ScreenIridescentConfig screen = new ScreenIridescentConfig(ctx);
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
