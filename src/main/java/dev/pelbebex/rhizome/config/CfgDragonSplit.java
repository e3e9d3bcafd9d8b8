/*
 * Holds the adjustable layout of the dragon split display: label scale, horizontal and vertical
 * label fractions, and the dragon row fraction, each starting at its default. It also builds a
 * config-screen button that opens the in-game editor, but only when a client context is present.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.screens.ScreenDragonSplitConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgDragonSplit
{
	/**
	 * Default scale of 16; the editor slider runs from 0 to twice this value, 32.
	 */
	public static final double SCALE = 4 * 4;
	public static final double LABEL_X = 0.25D;
	public static final double LABEL_Y = 0.25D;
	public static final double DRAGON_Y = 0.5D;

	public double scale = SCALE;
	public double labelX = LABEL_X;
	public double labelY = LABEL_Y;
	public double dragonY = DRAGON_Y;

	public static ButtonOption getButtonOption()
	{
		return ButtonOption.createBuilder()
			.name(RhiTexts.yacl_config_screen.misc.dragon_split.getText())
			.action((yaclScreen, buttonOption) ->
				ClientContext.getContext().ifPresent(ctx -> ModScreen.openScreen(new ScreenDragonSplitConfig(ctx)))
			)
			.text(RhiTexts.common.message.open_in_game.getText())
			.build();
	}
}
