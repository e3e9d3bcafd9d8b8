/*
 * Holds the settings for an on-screen timer. These cover a ping value in milliseconds, whether
 * server ticks are used, and the positions and scales of a label and a timer. There is one color,
 * sound, message and volume entry each for bonzo, spirit and phoenix, plus hue gradient
 * parameters. The static button opens the in-game editor screen when a client context is
 * available.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenUndyingTimerConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgUndyingTimer {
    public int pingMillis = 100;
    public boolean useServerTick = true;

    // label/timer configurations
    // [0, 1]x[0, 1]
    public double
            labelX = 0.5,
            labelY = 0.5,
            timerX = 0.5,
            timerY = 0.6;
    /**
     * The timer scale defaults to twice the label scale (8 against 4).
     */
    public double
            scaleLabel = 4,
            scaleTimer = 8;

    // Sound, message, & color
    public static class ConfigEntry {
        public int color;
        public String sound;
        public String message;
        public double volume;

        public ConfigEntry(int color, String sound, String message, double volume) {
            this.color = color;
            this.sound = sound;
            this.message = message;
            this.volume = volume;
        }
    }

    /**
     * All three entries share the same default color, anvil-place sound and volume of 1; only
     * their messages differ.
     */
    public ConfigEntry bonzo = new ConfigEntry(
            0xFFFFFFFF,
            "minecraft:block.anvil.place",
            "Clownin' Around",
            1
    );
    public ConfigEntry spirit = new ConfigEntry(
            0xFFFFFFFF,
            "minecraft:block.anvil.place",
            "Second Wind",
            1
    );

    public ConfigEntry phoenix = new ConfigEntry(
            0xFFFFFFFF,
            "minecraft:block.anvil.place",
            "Rekindle",
            1
    );

    /**
     * Writing 2d / 3 keeps the division in double, giving about 0.667. Plain 2 / 3 would be
     * integer division and start the gradient at 0.
     */
    public double gradientStart = 2d / 3; // hue gradient around [start, 1)
    public double saturation = 0.8;

    /**
     * Builds the button the same way as the other config buttons here: the action does nothing
     * when ClientContext has no context.
     */
    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.misc.undying_timer_config.getText())
                .action((yaclScreen, buttonOption)
                        -> ClientContext.getContext().ifPresent(ctx -> {
                    ScreenUndyingTimerConfig screen = new ScreenUndyingTimerConfig(ctx);
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                }))
                .text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }

}
