/*
 * Declares the fixed set of module buttons and collects them into ALL_MODULES. Left clicks do one
 * of three things: open a screen whose panel a callback builds, hand a task to the scheduler, or
 * switch the function-key mode. AUTO_YSM is the only button with its own right-click action; the
 * others reuse their left-click action for every button. Config widgets write each new value
 * straight into a field of the ModConfig instance through the lambdas passed to them.
 */
package dev.pelbebex.rhizome.gui.module;

import dev.pelbebex.rhizome.config.CfgAutoYSM;
import dev.pelbebex.rhizome.config.CfgBongoCapoo;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.screen.container.group.ModIntegerFieldWidget;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenQuickItemSwapConfig;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionModes;
import dev.pelbebex.rhizome.text.RhiTexts;

import java.util.ArrayList;
import java.util.List;

public class ModuleButtons {

	/**
	 * Filled by the static block at the end, in the order the adds appear there.
	 */
	public static final List<ModuleButton> ALL_MODULES = new ArrayList<>();


	public static final ModuleButton BONGO_CAPOO = new ModuleButton(
			RhiTexts.module_button.bongo_capoo,
			ctx -> ModScreen.openScreen(ctx, scn -> {
				int panelWidth = 200;
				// calcHeight(4) matches the four widgets added below: the switch and three
				// sliders.
				ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER,
						panelWidth, ModScreen.calcHeight(4));
				// Read when the screen is built, so each widget starts from the current value and
				// its lambda writes back into this same object.
				CfgBongoCapoo config = ModConfig.getInstance().cfgBongoCapoo;
				panel.addDrawableChild(new ModSwitchButton(
						config.en, btn -> config.en = btn.isChecked()));

				// Both position fractions are limited to 0.0 through 1.0, while the scale slider
				// further down allows up to 10.0.
				panel.addDrawableChild(new ModDoubleSlider(
						panelWidth, RhiTexts.common.config.x_percent,
						config.xPercent, 0.0, 1.0, val -> config.xPercent = val));

				panel.addDrawableChild(new ModDoubleSlider(
						panelWidth, RhiTexts.common.config.y_percent,
						config.yPercent, 0.0, 1.0, val -> config.yPercent = val));

				panel.addDrawableChild(new ModDoubleSlider(
						panelWidth, RhiTexts.common.config.scale,
						config.scale, 0.0, 10.0, val -> config.scale = val));
				scn.addPanel(panel);
			})
	);

	public static final ModuleButton QUICK_ITEM_SWAP_CONFIG = new ModuleButton(
			RhiTexts.module_button.quick_item_swap_config,
			ctx -> ModScreen.openScreen(new ScreenQuickItemSwapConfig(ctx))
	);

	public static final ModuleButton AUTO_YSM = new ModuleButton(
			RhiTexts.module_button.auto_ysm,
			ctx -> {
				// The left click does not call switchModel itself; it passes it to the scheduler
				// with the value 1 and then clears the current screen.
				RhiModules.SCHEDULER.addScheduledTaskStart(RhiModules.SCHEDULER,
						1, RhiModules.AUTO_YSM::switchModel);
				ModScreen.clearScreen();
			},
			ctx -> ModScreen.openScreen(ctx, scn -> {
				CfgAutoYSM config = ModConfig.getInstance().cfgAutoYSM;
				int panelWidth = 200;
				// calcHeight(3) matches the three integer fields added below.
				ModPanel panel = scn.createPanel(
						ModScreen.InnerPosition.CENTER, panelWidth,
						ModScreen.calcHeight(3));

				// The label text serves as both of the first two text arguments. Delay uses a
				// validator that accepts only values above zero.
				panel.addDrawableChild(ModIntegerFieldWidget.of(ctx, panelWidth,
						RhiTexts.common.config.delay,
						RhiTexts.common.config.delay,
						config.delay, integer -> config.delay = integer,
						1, 5, integer -> integer > 0, 4));

				// Unlike delay, the X and Y fields accept zero; negative values fail their
				// predicate.
				panel.addDrawableChild(ModIntegerFieldWidget.of(ctx, panelWidth,
						RhiTexts.common.config.x,
						RhiTexts.common.config.x,
						config.clickX, integer -> config.clickX = integer,
						1, 5, integer -> integer >= 0, 0));

				panel.addDrawableChild(ModIntegerFieldWidget.of(ctx, panelWidth,
						RhiTexts.common.config.y,
						RhiTexts.common.config.y,
						config.clickY, integer -> config.clickY = integer,
						1, 5, integer -> integer >= 0, 0));
				scn.addPanel(panel);
			})
	);

	/**
	 * These three buttons only set the FunctionKeyDispatcher mode and open no screen. Because each
	 * has a single action, right and middle clicks do the same thing.
	 */
	public static final ModuleButton DIANA_BURROW = new ModuleButton(
			RhiTexts.module_button.diana_burrow,
			ctx -> FunctionKeyDispatcher.setMode(FunctionModes.DIANA_BURROW)
	);

	public static final ModuleButton MINING_HOLD = new ModuleButton(
			RhiTexts.module_button.mining_hold,
			ctx -> FunctionKeyDispatcher.setMode(FunctionModes.MINING_HOLD)
	);

	public static final ModuleButton FARMING_HOLD = new ModuleButton(
			RhiTexts.module_button.farming_hold,
			ctx -> FunctionKeyDispatcher.setMode(FunctionModes.FARMING_HOLD)
	);

	static {
		// Static initializers run in textual order, so every constant above is already assigned
		// and none of these adds is null.
		ALL_MODULES.add(BONGO_CAPOO);
		ALL_MODULES.add(QUICK_ITEM_SWAP_CONFIG);
		ALL_MODULES.add(AUTO_YSM);
		ALL_MODULES.add(DIANA_BURROW);
		ALL_MODULES.add(MINING_HOLD);
		ALL_MODULES.add(FARMING_HOLD);
	}
}
