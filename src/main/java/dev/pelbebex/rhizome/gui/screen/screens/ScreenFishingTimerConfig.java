/*
 * Shows a panel of switches and sliders that write straight into the shared cfgFishingTimer
 * object, and draws a live preview from it. Each widget callback assigns its field the moment the
 * control changes. method_25394 reads the same object on every frame to draw FishingTimer's demo
 * texture at the configured position, scale and mirroring. Changes therefore show up at once
 * behind the widgets.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.skyblock.fishing.FishingTimer;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import net.minecraft.class_332;

import org.joml.Vector2d;

public class ScreenFishingTimerConfig extends ModScreen {
	public ScreenFishingTimerConfig(ClientContext ctx) {
		super(ctx);
	}
	
	@Override
	protected void method_25426() {
		final CfgFishingTimer timerConfig = ModConfig.getInstance().cfgFishingTimer;
		final int panelLeftWidth = 160;
		// Eight rows hold the three switches and five sliders added below.
		final ModPanel panelLeft = createPanel(InnerPosition.LEFT_MIDDLE, panelLeftWidth, calcHeight(8));
		// Each switch starts from the current config value and copies its checked state back on
		// every toggle.
		panelLeft.addDrawableChild(new ModSwitchButton(RhiTexts.screen.fishing_timer_config.show_timer_bar, timerConfig.showTimerBar, btn -> timerConfig.showTimerBar = btn.isChecked()));
		panelLeft.addDrawableChild(new ModSwitchButton(RhiTexts.screen.fishing_timer_config.enable_sound_effect, timerConfig.enableSoundEffect, btn -> timerConfig.enableSoundEffect = btn.isChecked()));
		panelLeft.addDrawableChild(new ModSwitchButton(RhiTexts.common.config.mirror, timerConfig.mirror, btn -> timerConfig.mirror = btn.isChecked()));
		// Sliders given explicit bounds map their position into that range, e.g. -2.0 to 2.0 for
		// the armor stand offset. The x and y percent sliders use the constructor without bounds.
		panelLeft.addDrawableChild(new ModDoubleSlider(panelLeftWidth, RhiTexts.screen.fishing_timer_config.armor_stand_offset_y, timerConfig.armorStandOffsetY, -2.0, 2.0, mappedValue -> timerConfig.armorStandOffsetY = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(panelLeftWidth, RhiTexts.common.config.x_percent, timerConfig.xPercent, mappedValue -> timerConfig.xPercent = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(panelLeftWidth, RhiTexts.common.config.y_percent, timerConfig.yPercent, mappedValue -> timerConfig.yPercent = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(panelLeftWidth, RhiTexts.common.config.scale, timerConfig.scale, 0.0, 32.0, mappedValue -> timerConfig.scale = mappedValue));
		panelLeft.addDrawableChild(new ModDoubleSlider(panelLeftWidth, RhiTexts.common.config.volume, timerConfig.volume, 0.0, 2.0, mappedValue -> timerConfig.volume = mappedValue));
		addPanel(panelLeft);
		super.method_25426();
	}
	
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;
		int u = FishingTimer.getDemoTextureU(), v = FishingTimer.getDemoTextureV();
		int commonWidth = FishingTimer.getDemoTextureUnitWidth();
		int commonHeight = FishingTimer.getDemoTextureUnitHeight();
		int textureWidth = FishingTimer.getDemoTextureWidth();
		int textureHeight = FishingTimer.getDemoTextureHeight();
		// The demo texture is drawn before super.method_25394, so the panel widgets render on top
		// of it.
		HudRenderUtil.drawTexture(ctx, context, FishingTimer.getDemoTexture(),
				new Vector2d(config.xPercent, config.yPercent),
				u, v, commonWidth, commonHeight, textureWidth, textureHeight,
				config.scale, true, true, config.mirror, false, -1
		);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}
}
