/*
 * Builds the fishing timer settings screen from four panels: toggles and sliders bound directly to
 * the shared config, buttons to the timer bar and sound effect sub-screens, a preview slider, and
 * profile preset, import and export buttons. On each tick, if the preview step is at or below the
 * configured threshold, it queues a label with that step's timer bar text. It plays that step's
 * sound only when the step differs from the last one sounded. The preview step lives only in this
 * screen and is reset on every init.
 */
package dev.pelbebex.rhizome.gui.screen.screens.fishingtimer;

import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;
import dev.pelbebex.rhizome.module.modules.render.label.SimpleLabel;
import dev.pelbebex.rhizome.profile.PrfFishingTimerLoader;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ToastUtil;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.io.File;

import net.minecraft.class_156;
import net.minecraft.class_2428;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class ScreenFishingTimerConfig extends ModScreen
{
	/**
	 * Preview step chosen by the bottom slider, from 0 to 40; it indexes both timerBar and
	 * soundEffects.
	 */
	private int timer     = 40;
	/**
	 * Step whose sound was last played. Starting equal to timer means opening the screen plays no
	 * sound.
	 */
	private int prevTimer = 40;

	public ScreenFishingTimerConfig(ClientContext ctx)
	{
		super(ctx);
	}

	@Override
	protected void method_25426()
	{
		// Init can run again, for example on window resize, and the preview slider is rebuilt at
		// 40. Both counters restart there so they match the slider and no sound fires.
		timer     = 40;
		prevTimer = 40;

		CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;
		int panelLeftWidth = 160;
		ModPanel panelLeft = createPanel(InnerPosition.LEFT_MIDDLE, panelLeftWidth, calcHeight(8));

		panelLeft.addDrawableChild(new ModSwitchButton(     RhiTexts.screen.fishing_timer_config.show_timer_bar,           config.showTimerBar,            btn -> config.showTimerBar = btn.isChecked()));
		panelLeft.addDrawableChild(new ModSwitchButton(     RhiTexts.screen.fishing_timer_config.enable_sound_effect,      config.enableSoundEffect,       btn -> config.enableSoundEffect = btn.isChecked()));
		// The threshold range 0 to 40 matches the preview slider range, so a threshold of 40 shows
		// every step.
		panelLeft.addDrawableChild(new ModIntegerSlider(    panelLeftWidth, RhiTexts.screen.fishing_timer_config.timer_threshold,         config.timerThreshold,          0,                40,            mappedValue -> config.timerThreshold    = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(     panelLeftWidth, RhiTexts.screen.fishing_timer_config.armor_stand_offset_y,    config.armorStandOffsetY,       -2,                2,             mappedValue -> config.armorStandOffsetY = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(     panelLeftWidth, RhiTexts.common.config.x_percent,                             config.xPercent,                mappedValue -> config.xPercent          = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(     panelLeftWidth, RhiTexts.common.config.y_percent,                             config.yPercent,                mappedValue -> config.yPercent          = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(     panelLeftWidth, RhiTexts.common.config.scale,                                 config.scale,                   0,                32,            mappedValue -> config.scale             = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(     panelLeftWidth, RhiTexts.common.config.volume,                                config.volume,                  0,                4,             mappedValue -> config.volume            = mappedValue));

		addPanel(panelLeft);

		int panelRightWidth = 80;
		ModPanel panelRight = createPanel(InnerPosition.RIGHT_MIDDLE, panelRightWidth, calcHeight(2));

		panelRight.addDrawableChild(new ModButton(panelRightWidth, RhiTexts.screen.fishing_timer_config.timer_bar, button -> openScreen(new ScreenFishingTimerConfigTimerBar(ctx))));
		panelRight.addDrawableChild(new ModButton(panelRightWidth, RhiTexts.screen.fishing_timer_config.sound_effect, button -> openScreen(new ScreenFishingTimerConfigSoundEffect(ctx))));
		addPanel(panelRight);

		// The bottom panel spans the scaled window width minus a 3-pixel margin on each side.
		int panelBottomWidth = ctx.client.method_22683().method_4486() - 3 * 2;
		ModPanel panelBottom = createPanel(InnerPosition.BOTTOM_MIDDLE, panelBottomWidth, calcHeight(1));

		// This only moves the local preview step; nothing here is written to the config.
		panelBottom.addDrawableChild(new ModIntegerSlider(panelBottomWidth, RhiTexts.common.config.preview, 40, 0, 40, mappedValue -> timer = mappedValue));
		addPanel(panelBottom);

		// Three 15-wide icon buttons placed at x 0, 18 and 36, leaving a 3-pixel gap between each.
		ModPanel panelPrf = createPanel(InnerPosition.RIGHT_TOP, calcWidth(3), calcHeight(1));

		panelPrf.addDrawableChild(new ModButton(15, RhiTexts.common.icon.preset, button -> openScreen(new ScreenFishingTimerPreset(ctx))));
		panelPrf.addDrawableChild(new ModButton(15, RhiTexts.common.icon.the_import, button -> {
			// The screen is rebuilt after import because every widget was built from the old
			// config values and would otherwise keep showing them.
			PrfFishingTimerLoader.importProfile(ctx);
			clearScreen();
			openScreen(new ScreenFishingTimerConfig(ctx));
		}), 15 + 3, 0);
		panelPrf.addDrawableChild(new ModButton(15, RhiTexts.common.icon.the_export, button -> {
			// On a failed export, a toast is shown and the folder is not opened.
			if(!PrfFishingTimerLoader.exportProfile(ctx)) {
				ToastUtil.addToast(RhiTexts.toast.fishing_timer.failed_to_export_profile, "");
				return;
			}

			// Expected location of the exported csv under the game directory; it is checked for
			// existence before its parent folder is opened.
			String path = ctx.client.field_1697.getPath() + "/config/rhizome/profile/fishing_timer/timer.csv";
			File folder = new File(path);

			// Opens the folder containing the exported profile
			if(folder.exists()) class_156.method_668().method_672(folder.getParentFile());
			else ToastUtil.addToast(RhiTexts.toast.fishing_timer.failed_to_open_profile, "");
		}), (15 + 3) * 2, 0);

		addPanel(panelPrf);

		super.method_25426();
	}

	@Override
	public void method_25393()
	{
		CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;

		// Above the threshold nothing is previewed; e.g. with threshold 20 and preview step 30, no
		// label appears and no sound plays.
		if(timer > config.timerThreshold) return;

		// Label position as fractions of the window size, matching how the DragonSplit preview
		// places its labels.
		double labelX          = ctx.client.method_22683().method_4489() * config.xPercent;
		double labelY          = ctx.client.method_22683().method_4506() * config.yPercent;
		// A new label is queued on every tick that passes the threshold check, built from this
		// step's timer bar text after format parsing.
		LabelManager.addLabel(new SimpleLabel(labelX, labelY, (float) config.scale, -1, 1, true, ColorUtil.parseFormat(config.timerBar[timer])));

		// The sound plays only when the step changes: dragging from 10 to 9 plays step 9's sound
		// once, then stays quiet until the value moves again.
		if(prevTimer == timer) return;

		CfgFishingTimer.CfgSound soundEffect = config.soundEffects[timer];
		// Looks up the sound by the stored id. An id with no registry entry leaves this null and
		// no sound plays, but prevTimer still advances.
		class_3414               soundEvent  = class_7923.field_41172.method_63535(class_2960.method_60656(soundEffect.id));

		// The final volume is the global volume times the step's own volume, e.g. 2 * 0.5 = 1.0.
		if(soundEvent != null) ctx.world.method_67392(soundEvent, class_3419.field_15250, (float) (config.volume * soundEffect.volume), class_2428.method_49818(soundEffect.pitch));

		prevTimer = timer;
	}
}
