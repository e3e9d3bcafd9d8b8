/*
 * Edits the timer bar text shown for each step. Forty text fields for steps 1 to 40, laid out in
 * four columns of ten, write straight into the shared timerBar array. Step 0 sits in a panel
 * below, and a format code preview strip sits above.
 */
package dev.pelbebex.rhizome.gui.screen.screens.fishingtimer;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import net.minecraft.class_2561;
import net.minecraft.class_342;

public class ScreenFishingTimerConfigTimerBar extends ModScreen
{
	public ScreenFishingTimerConfigTimerBar(ClientContext ctx)
	{
		super(ctx);
	}

	@Override
	protected void method_25426()
	{
		String[] config = ModConfig.getInstance().cfgFishingTimer.timerBar;

		// Example with a scaled width of 480: txtWidth = 120 - 15 = 105, and panelMainWidth = 420
		// + 9 = 429.
		int txtWidth = ctx.client.method_22683().method_4486() / 4 - 3 * 5;
		int panelMainWidth = txtWidth * 4 + 3 * 3;

		ModPanel panelMain = createPanel(InnerPosition.CENTER, panelMainWidth, calcHeight(10));

		for(int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				// Column i holds steps 10i+1 to 10i+10; this needs timerBar to have at least 41
				// entries, with step 0 placed below.
				int index = i * 10 + j + 1;

				class_342 txt = buildTextField(ctx, txtWidth, class_2561.method_43470(String.valueOf(index)), class_2561.method_43470(String.valueOf(index)), config[index], s -> config[index] = s);
				panelMain.addDrawableChild(txt, (txtWidth + 3) * i, 18 * j);
			}
		}

		addPanel(panelMain);

		ModPanel panelEntry0 = appendPanel(panelMain, OuterPosition.BOTTOM_MIDDLE, txtWidth, calcHeight(1), true);

		class_342 txt = buildTextField(ctx, txtWidth, class_2561.method_43470("0"), class_2561.method_43470("0"), config[0], s -> config[0] = s);
		panelEntry0.addDrawableChild(txt);

		addPanel(panelEntry0);

		ModPanel panelColor = appendPanel(panelMain, OuterPosition.TOP_MIDDLE, panelMainWidth, calcHeight(1), true);
		// Shows the format codes so the user can pick ones that the fishing timer preview parses
		// when it draws this text.
		panelColor.addDrawableChild(buildTextWidget(ctx, panelMainWidth, ColorUtil.getFormatCodePreview()));
		addPanel(panelColor);

		super.method_25426();
	}
}
