/*
 * Holds fishing timer settings: two toggles plus a mirror flag, a vertical offset, a screen
 * position, a scale, a volume, a threshold, and two 41-slot tables of bar text and sounds.
 * getButtonOption takes no config. It builds a ScreenFishingTimerConfig from the client context,
 * which takes care of the editing.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenFishingTimerConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.stream.Stream;

public class CfgFishingTimer {
    /**
     * These constants are also the initial field values below.
     */
    public static final double ARMOR_STAND_OFFSET_Y = 0.35;
    public static final double X_PERCENT = 0.5;
    public static final double Y_PERCENT = 0.65;
    public static final double SCALE = 8.0;
    public static final double VOLUME = 1.0;

    public boolean showTimerBar = true;
    public boolean enableSoundEffect = true;
    public boolean mirror = false;
    public double armorStandOffsetY = ARMOR_STAND_OFFSET_Y;
    public double xPercent = X_PERCENT;
    public double yPercent = Y_PERCENT;
    public double scale = SCALE;
    public double volume = VOLUME;
    /**
     * Starts at 40, the last index of the 41-entry tables below.
     */
    public int timerThreshold = 40;
    /**
     * 41 entries, indexed by the timer in tenths (0 is the bite), with PrfFishingTimerLoader's
     * defaults.
     */
    public String[] timerBar = Stream.generate(() -> "").limit(41).toArray(String[]::new);
    /**
     * Stream.generate calls CfgSound::new once per slot, so the 41 entries are distinct objects.
     * Editing one slot's sound never affects another.
     */
    public CfgSound[] soundEffects = Stream.generate(CfgSound::new).limit(41).toArray(CfgSound[]::new);

    /**
     * Per-slot sound: an empty id, a volume of 1.0 and a pitch of 12 by default.
     */
    public static class CfgSound {
        public String id = "";
        public double volume = 1.0;
        public int pitch = 12;
    }

    public static ButtonOption getButtonOption() {
        return ButtonOption.createBuilder()
                .name(RhiTexts.yacl_config_screen.misc.fishing_timer_config.getText())
                .action((yaclScreen, buttonOption) -> ClientContext.getContext().ifPresent(ctx -> {
                    // The parent screen is set before openScreen is called, so the screen already
                    // holds it when opened.
                    ScreenFishingTimerConfig screen = new ScreenFishingTimerConfig(ctx);
                    screen.setNonModScreenParent(yaclScreen);
                    ModScreen.openScreen(screen);
                })).text(RhiTexts.common.message.open_in_game.getText())
                .build();
    }
}
