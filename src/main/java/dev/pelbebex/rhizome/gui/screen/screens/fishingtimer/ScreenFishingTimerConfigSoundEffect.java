/*
 * Edits the per-step sound list. A grid of text fields for steps 1 to 40 writes id, volume and
 * pitch straight into the shared soundEffects array, and step 0 gets its own panel below. Above
 * the grid, 16 preset buttons each play a note block sound and record their index in idIndex. A
 * copy button then reads idIndex to put that preset's id on the clipboard.
 */
package dev.pelbebex.rhizome.gui.screen.screens.fishingtimer;

import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.string.StringUtil;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_342;
import net.minecraft.class_7923;

public class ScreenFishingTimerConfigSoundEffect extends ModScreen
{
	/**
	 * Parallel arrays: PRESET_NAME[i] labels the button that plays PRESET_ID[i]. Both hold 16
	 * entries, which the 2 × 8 button loop reads in full.
	 */
	private static final String[] PRESET_NAME = new String[] {"Basedrum", "Bass", "Bell", "Chime", "Flute", "Guitar", "Harp", "Hat", "Snare", "Xylophone", "Iron Xylo", "Cow Bell", "Didjeridoo", "Bit", "Banjo", "Pling"};
	private static final String[] PRESET_ID   = new String[] {"block.note_block.basedrum", "block.note_block.bass", "block.note_block.bell", "block.note_block.chime", "block.note_block.flute", "block.note_block.guitar", "block.note_block.harp", "block.note_block.hat", "block.note_block.snare", "block.note_block.xylophone", "block.note_block.iron_xylophone", "block.note_block.cow_bell", "block.note_block.didjeridoo", "block.note_block.bit", "block.note_block.banjo", "block.note_block.pling"};

	/**
	 * -1 means no preset has been played yet, and the copy button does nothing in that state. It
	 * is reset on each init.
	 */
	private int idIndex = -1;

	public ScreenFishingTimerConfigSoundEffect(ClientContext ctx)
	{
		super(ctx);
	}

	@Override
	protected void method_25426()
	{
		idIndex = -1;
		CfgFishingTimer.CfgSound[] config = ModConfig.getInstance().cfgFishingTimer.soundEffects;

		// Example with a scaled width of 480: unitWidth = 120 - 9 = 111, txtWidth = 111 - 76 = 35,
		// and panelMainWidth = 444 + 9 = 453.
		int unitWidth    = ctx.client.method_22683().method_4486() / 4 - 3 * 3;
		int numberWidth  = 5 * 7;
		int txtWidth     = unitWidth - (numberWidth + 3) * 2;
		int panelMainWidth = unitWidth * 4 + 3 * 3;

		ModPanel panelMain = createPanel(InnerPosition.CENTER, panelMainWidth, calcHeight(10));

		for(int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				// index = i * 10 + j + 1 covers 1 to 40, with column i holding steps 10i+1 to
				// 10i+10. This needs soundEffects to have at least 41 entries, since step 0 is
				// handled separately below.
				int index = i * 10 + j + 1;

				class_342 txtId = buildTextField(ctx, txtWidth, class_2561.method_43470(String.valueOf(index)), class_2561.method_43470(String.valueOf(index)), config[index].id,                    s -> config[index].id     = s);
				panelMain.addDrawableChild(txtId,     (unitWidth + 3) * i, 18 * j);

				// The field's current config value is passed as the second argument when the text
				// is parsed into a volume.
				class_342 txtVolume = buildTextField(ctx, numberWidth, RhiTexts.common.config.volume, RhiTexts.common.config.volume, String.valueOf(config[index].volume), s -> config[index].volume = StringUtil.getDouble(s, config[index].volume));
				panelMain.addDrawableChild(txtVolume, (unitWidth + 3) * i + txtWidth + 3, 18 * j);

				// In the grid the pitch field is 10 pixels narrower than the volume field, while
				// the step 0 panel gives it the full numberWidth.
				class_342 txtPitch = buildTextField(ctx, numberWidth - 10, RhiTexts.common.config.pitch, RhiTexts.common.config.pitch, String.valueOf(config[index].pitch), s -> config[index].pitch = StringUtil.getInt(s, config[index].pitch));
				panelMain.addDrawableChild(txtPitch,  (unitWidth + 3) * i + txtWidth + numberWidth + 6, 18 * j);
			}
		}

		addPanel(panelMain);

		ModPanel panelEntry0 = appendPanel(panelMain, OuterPosition.BOTTOM_MIDDLE, unitWidth, calcHeight(1), true);

		class_342 txtId = buildTextField(ctx, txtWidth, class_2561.method_43470("0"), class_2561.method_43470("0"), config[0].id,                   s -> config[0].id     = s);
		panelEntry0.addDrawableChild(txtId);

		class_342 txtVolume = buildTextField(ctx, numberWidth, RhiTexts.common.config.volume, RhiTexts.common.config.volume, String.valueOf(config[0].volume), s -> config[0].volume = StringUtil.getDouble(s, config[0].volume));
		panelEntry0.addDrawableChild(txtVolume, txtWidth + 3, 0);

		class_342 txtPitch = buildTextField(ctx, numberWidth, RhiTexts.common.config.pitch, RhiTexts.common.config.pitch, String.valueOf(config[0].pitch), s -> config[0].pitch = StringUtil.getInt(s, config[0].pitch));
		panelEntry0.addDrawableChild(txtPitch,  txtWidth + numberWidth + 6, 0);

		addPanel(panelEntry0);

		// Eight preset buttons per row; with panelMainWidth 453, soundWidth = 56 - 3 = 53 and
		// panelSoundWidth = 424 + 21 = 445.
		int soundWidth = panelMainWidth / 8 - 3;
		int panelSoundWidth = soundWidth * 8 + 3 * 7;
		ModPanel panelSound = appendPanel(panelMain, OuterPosition.TOP_MIDDLE, panelSoundWidth, calcHeight(3), true);

		// Copies the id of the last previewed preset sound to the clipboard
		ModButton btnSoundEffect = new ModButton(panelSoundWidth, RhiTexts.common.message.copy_suffix, button -> {
			if(idIndex == -1) return;

			ctx.client.field_1774.method_1455(PRESET_ID[idIndex]);
		});
		panelSound.addDrawableChild(btnSoundEffect);

		for(int i = 0; i < 2; i++) {
			for (int j = 0; j < 8; j++) {
				int index = i * 8 + j;
				// The preview plays at volume 1 and pitch 1, ignoring any configured values. It
				// also relabels the copy button with the preset's id and records the index for
				// copying.
				ModButton btn = new ModButton(soundWidth, class_2561.method_43470(PRESET_NAME[index]), button -> {
					class_3414 soundEvent = class_7923.field_41172.method_63535(class_2960.method_60656(PRESET_ID[index]));

					if(soundEvent != null) ctx.world.method_67392(soundEvent, class_3419.field_15250, 1f, 1f);

					btnSoundEffect.method_25355(class_2561.method_43470(PRESET_ID[index] + RhiTexts.common.message.copy_suffix.getString()));
					idIndex = index;
				});

				btn.setPlaySE(false);
				// The two preset rows sit at y 18 and 36, below the copy button in row 0.
				panelSound.addDrawableChild(btn, (soundWidth + 3) * j, 18 * (i + 1));
			}
		}

		addPanel(panelSound);

		super.method_25426();
	}
}
