/*
 * Lets the player tune the dragon split layout live. Four sliders write straight into the shared
 * config object held by ModConfig. Each frame, a preview of the labels is drawn at the configured
 * positions before the normal screen content, so every slider change shows up on the next frame.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgDragonSplit;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.DragonSplit;
import dev.pelbebex.rhizome.text.RhiTexts;

import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class ScreenDragonSplitConfig extends ModScreen
{
	public ScreenDragonSplitConfig(ClientContext ctx)
	{
		super(ctx);
	}

	@Override
	protected void method_25426()
	{
		int panelWidth = 200;
		ModPanel panel = createPanel(InnerPosition.CENTER, panelWidth, calcHeight(4));

		CfgDragonSplit config = ModConfig.getInstance().cfgDragonSplit;

		// The scale slider ranges from 0 to 2 * 16 = 32, so the default sits in the middle.
		panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.scale,    config.scale,    0, 2 * CfgDragonSplit.SCALE, mappedValue -> config.scale    = mappedValue));
		panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.x_percent, config.labelX,  0, 1,                      mappedValue -> config.labelX  = mappedValue));
		panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.y_percent, config.labelY,  0, 1,                      mappedValue -> config.labelY  = mappedValue));
		// The fourth slider reuses the y-percent label but drives dragonY, the row where the
		// dragon names are previewed, not the letter row.
		panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.common.config.y_percent, config.dragonY, 0, 1,                      mappedValue -> config.dragonY = mappedValue));

		addPanel(panel);

		super.method_25426();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
	{
		// The preview is drawn before super, so the panel and sliders rendered there appear on top
		// of it.
		renderInfo(context);

		super.method_25394(context, mouseX, mouseY, delta);
	}

	private void renderInfo(class_332 context)
	{
		Matrix3x2fStack matrixStack = context.method_51448();

		// The inverse of the GUI scale factor, for example 0.5 for a factor of 2. Scaling by it
		// lets the window sizes read below be used directly as pixel coordinates.
		float              resizedGuiScale = 1f / ClientContext.getScaleFactor(ctx);
		double             windowWidth     = ctx.client.method_22683().method_4489();
		double             windowHeight    = ctx.client.method_22683().method_4506();
		CfgDragonSplit     config          = ModConfig.getInstance().cfgDragonSplit;
		float              scale           = (float) config.scale;

		// The outer push and pop keep the inverse scale from leaking into the rendering that super
		// does afterwards.
		matrixStack.pushMatrix();
		{
			matrixStack.scale(resizedGuiScale, resizedGuiScale);

			matrixStack.pushMatrix();
			{
				// The left letter is anchored at labelX of the width; with labelX 0.25 on a
				// 1920-pixel-wide window it lands at x 480.
				matrixStack.translate((float) (windowWidth * config.labelX), (float) (windowHeight * config.labelY));
				// Scaling after translating enlarges the text around its anchor without moving the
				// anchor itself.
				matrixStack.scale(scale, scale);
				// The colour -1 has every bit set, which is opaque white.
				context.method_25300(ctx.client.field_1772, "A", 0, 0, -1);
			}
			matrixStack.popMatrix();
			matrixStack.pushMatrix();
			{
				// Mirrored position: 1 - labelX keeps the right label the same distance from the
				// right edge, e.g. x 1440 for 0.25 on 1920.
				matrixStack.translate((float) (windowWidth * (1 - config.labelX)), (float) (windowHeight * config.labelY));
				matrixStack.scale(scale, scale);
				context.method_25300(ctx.client.field_1772, "M", 0, 0, -1);
			}
			matrixStack.popMatrix();

			matrixStack.pushMatrix();
			{
				// Dragon names reuse the letters' two horizontal anchors but sit on the dragonY
				// row, each in its dragon's own colour.
				matrixStack.translate((float) (windowWidth * config.labelX), (float) (windowHeight * config.dragonY));
				matrixStack.scale(scale, scale);
				context.method_25300(ctx.client.field_1772, DragonSplit.Dragons.PURPLE.getName(), 0, 0, DragonSplit.Dragons.PURPLE.getColor());
			}
			matrixStack.popMatrix();
			matrixStack.pushMatrix();
			{
				matrixStack.translate((float) (windowWidth * (1 - config.labelX)), (float) (windowHeight * config.dragonY));
				matrixStack.scale(scale, scale);
				context.method_25300(ctx.client.field_1772, DragonSplit.Dragons.BLUE.getName(), 0, 0, DragonSplit.Dragons.BLUE.getColor());
			}
			matrixStack.popMatrix();
		}
		matrixStack.popMatrix();
	}
}
