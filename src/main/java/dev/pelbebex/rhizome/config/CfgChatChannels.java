/*
 * Holds the layout of the chat channel buttons as six integers, each starting at its matching
 * constant. getOptionGroup turns them into a collapsed YACL option group with one integer-field
 * option per value. Each option reads from and writes to the given config object. Its default
 * comes from the same constant, so the constants and the initial field values stay in step.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.impl.controller.IntegerFieldControllerBuilderImpl;
import dev.pelbebex.rhizome.text.RhiTexts;

public class CfgChatChannels {
    /**
     * These constants serve twice: as the initial field values below, and as the default each YACL
     * binding in getOptionGroup falls back to. Changing one changes both.
     */
    public static final int BTN_WIDTH = 40;
    public static final int BTN_HEIGHT = 12;
    public static final int OFFSET_X = 2;
    public static final int OFFSET_Y = 35;
    public static final int GAP = 2;
    public static final int BTN_CLOSE_OFFSET_X = 12;

    /**
     * Live values that the options read and write. A freshly constructed object equals the
     * defaults: a width of 40 and a height of 12, an offset of 2 by 35, a gap of 2 and a close
     * offset of 12.
     */
    public int btnWidth =  BTN_WIDTH;
    public int btnHeight =  BTN_HEIGHT;
    public int offsetX =  OFFSET_X;
    public int offsetY =  OFFSET_Y;
    public int gap =  GAP;
    public int btnCloseOffsetX =  BTN_CLOSE_OFFSET_X;

    /**
     * Builds six options in a fixed order: width, height, x offset, y offset, gap and close-button
     * x offset. Width and height accept 1 to 100, so neither can be set to zero. The offsets and
     * the gap accept 0 to 100. The group starts collapsed. Each getter and setter lambda captures
     * the config argument, so edits land on that instance and no other.
     */
    public static OptionGroup getOptionGroup(CfgChatChannels config) {
        return OptionGroup.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.group.chat_channels.getText())
                .collapsed(true)
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.common.config.btn_width.getText())
                        .binding(BTN_WIDTH, () -> config.btnWidth, integer -> config.btnWidth = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(1, 100))
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.common.config.btn_height.getText())
                        .binding(BTN_HEIGHT, () -> config.btnHeight, integer -> config.btnHeight = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(1, 100))
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.common.config.offset_x.getText())
                        .binding(OFFSET_X, () -> config.offsetX, integer -> config.offsetX = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(0, 100))
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.common.config.offset_y.getText())
                        .binding(OFFSET_Y, () -> config.offsetY, integer -> config.offsetY = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(0, 100))
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.common.config.gap.getText())
                        .binding(GAP, () -> config.gap, integer -> config.gap = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(0, 100))
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(RhiTexts.yacl_config_screen.visual.chat_channels.btn_close_offset_x.getText())
                        .binding(BTN_CLOSE_OFFSET_X, () -> config.btnCloseOffsetX, integer -> config.btnCloseOffsetX = integer)
                        .controller(integerOption -> new IntegerFieldControllerBuilderImpl(integerOption)
                                .range(0, 100))
                        .build())
                .build();
    }
}
