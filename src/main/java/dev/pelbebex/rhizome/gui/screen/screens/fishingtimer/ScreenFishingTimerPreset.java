/*
 * Builds a right-side panel with two buttons, each loading a fishing-timer preset into the shared
 * config. Loading a preset overwrites the 41 timer-bar and sound entries. It then schedules a
 * preview on the fishing-timer module's start-of-tick scheduler that shows each entry's label and
 * plays its sound in turn.
 */
package dev.pelbebex.rhizome.gui.screen.screens.fishingtimer;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;
import dev.pelbebex.rhizome.module.modules.render.label.SimpleLabel;
import dev.pelbebex.rhizome.profile.PrfFishingTimerPresets;
import dev.pelbebex.rhizome.util.SoundUtil;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.util.List;

import net.minecraft.class_2428;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

public class ScreenFishingTimerPreset extends ModScreen {
    public ScreenFishingTimerPreset(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelWidth = 100;

        ModPanel panel = createPanel(InnerPosition.RIGHT_MIDDLE, panelWidth, calcHeight(2));
        panel.addDrawableChild(new ModButton(panelWidth, class_2561.method_43470("1"), button -> select(PrfFishingTimerPresets.P1)));
        panel.addDrawableChild(new ModButton(panelWidth, class_2561.method_43470("2"), button -> select(PrfFishingTimerPresets.P2)));
        addPanel(panel);

        super.method_25426();
    }

    private void select(List<String[]> profile) {
        var config = ModConfig.getInstance().cfgFishingTimer;
        // Drops any preview still pending from an earlier press, so two previews never interleave.
        RhiModules.SCHEDULER.clearScheduledTasksStart(RhiModules.FISHING_TIMER);
        // Expects the preset to hold at least 41 rows of four strings: bar text, sound id, volume
        // and integer pitch. A shorter list or an unparsable number throws partway through,
        // leaving the earlier slots already overwritten.
        for (int i = 0; i < 41; i++) {
            config.timerBar[i] = profile.get(i)[0];
            config.soundEffects[i].id = profile.get(i)[1];
            config.soundEffects[i].volume = Double.parseDouble(profile.get(i)[2]);
            config.soundEffects[i].pitch = Integer.parseInt(profile.get(i)[3]);

            // preview: higher indices fire earlier, two ticks apart
            int delay =  82 - (2 * i  + 1);
            // The centre comes from the window size at the moment of selection, not from when the
            // label shows.
            int x = ctx.client.method_22683().method_4489() / 2;
            int y = ctx.client.method_22683().method_4506() / 2;
            int index = i;
            RhiModules.SCHEDULER.addScheduledTaskStart(RhiModules.FISHING_TIMER, delay, context -> {
                // The task reads back from config rather than from the preset row, so it shows
                // whatever the slot holds when it fires.
                LabelManager.addLabel(new SimpleLabel(x, y, (float) config.scale, 0xFFFFFFFF, 2, true, ColorUtil.parseFormat(config.timerBar[index])));
                SoundUtil.getVanillaSound(config.soundEffects[index].id).ifPresent(soundEvent -> context.world.method_67392(soundEvent, class_3419.field_15250, (float) config.soundEffects[index].volume, class_2428.method_49818(config.soundEffects[index].pitch)));
            });
        }
    }
}
