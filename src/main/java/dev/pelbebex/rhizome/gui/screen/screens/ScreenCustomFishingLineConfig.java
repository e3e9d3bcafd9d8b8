/*
 * Edits the two end colors of the cfgCustomFishingLine array with two sliders, and refills indices
 * 0 through 16 with a 17-step gradient between those ends after every change.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.color.ColorUtil;

public class ScreenCustomFishingLineConfig extends ModScreen {
	public ScreenCustomFishingLineConfig(ClientContext ctx) {
		super(ctx);
	}
	
	@Override
	protected void method_25426() {
		int panelWidth = 200;
		ModPanel panel = createPanel(InnerPosition.LEFT_MIDDLE, panelWidth, calcHeight(4));
		int[] config = ModConfig.getInstance().cfgCustomFishingLine;
		panel.addDrawableChild(new ModColorSlider(panelWidth, config[0], value -> {
			// The other end is read from config when the slider moves, not when it is built, so
			// each slider blends against the current opposite color before all 17 entries are
			// overwritten.
			int[] gradient = ColorUtil.gradient(value, config[16], 17);
			System.arraycopy(gradient, 0, config, 0, 17);
		}, -16777216));
		panel.addDrawableChild(new ModColorSlider(panelWidth, config[16], value -> {
			int[] gradient = ColorUtil.gradient(config[0], value, 17);
			System.arraycopy(gradient, 0, config, 0, 17);
		}, -16777216));
		addPanel(panel);
		super.method_25426();
	}
	
}
