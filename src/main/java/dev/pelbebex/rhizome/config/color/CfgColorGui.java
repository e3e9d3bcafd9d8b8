/*
 * Keeps eight editable GUI colors as int fields and builds the YACL option group that edits them.
 * Each option pairs a static default with one field. The getter turns the int into a Color through
 * ColorUtil.color, and the setter stores color.getRGB() back, which packs alpha, red, green and
 * blue into one int. The lambdas capture the config object passed in, so changes made in the group
 * land directly in that object's fields. The group is built collapsed.
 */
package dev.pelbebex.rhizome.config.color;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.awt.Color;

/**
 * Instances are plain mutable holders that start at every default. Nothing here checks the values,
 * so any int is accepted as a color.
 */
public class CfgColorGui {
    /**
     * Each constant is used twice: as the initializer of the matching field below and as the reset
     * default of the matching option. Editing one value therefore changes both the fresh state and
     * what reset restores.
     */
    public static final int THEME_COLOR = -14037505;
    public static final int BUTTON_COLOR = -2013265920;
    public static final int BUTTON_COLOR_HOVERED = -2000830785;
    public static final int SLIDER_COLOR = -1191182337;
    public static final int TXT_FOCUSED_BG_BORDER = -1979711489;
    /**
     * TXT_UNFOCUSED_BG_BORDER and TXT_BG share the value of BUTTON_COLOR, yet the three fields are
     * stored and edited separately, so changing one in the GUI leaves the others alone.
     */
    public static final int TXT_UNFOCUSED_BG_BORDER = -2013265920;
    public static final int TXT_BG = -2013265920;
    public static final int PANEL_BG = 1040187392;

    /**
     * Public so the binding lambdas can read and assign them. A value written by a setter is
     * whatever Color.getRGB returns, alpha bits included.
     */
    public int themeColor = THEME_COLOR;
    public int buttonColor = BUTTON_COLOR;
    public int buttonColorHovered = BUTTON_COLOR_HOVERED;
    public int sliderColor = SLIDER_COLOR;
    public int txtFocusedBGBorder = TXT_FOCUSED_BG_BORDER;
    public int txtUnFocusedBGBorder = TXT_UNFOCUSED_BG_BORDER;
    public int txtBG = TXT_BG;
    public int panelBg = PANEL_BG;


    /**
     * Builds eight options in field order, from theme color to panel background, each bound to one
     * field of config. Adding a color means a new constant, a new field and a new option block
     * that uses both; the blocks differ only in name text, default and field. A null config fails
     * with NullPointerException whenever a getter or setter lambda runs.
     */
    public static OptionGroup getOptionGroup(CfgColorGui config) {
        // allowAlpha(true) on every controller lets the user change transparency, and because
        // getRGB keeps the alpha byte, the chosen transparency survives in the stored int.
        // collapsed(true) only sets how the group first appears.
        return OptionGroup.createBuilder()
                .name(RhiTexts.yacl_config_screen.color.group.gui.getText())
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.theme_color.getText())
                        .binding(
                                ColorUtil.color(THEME_COLOR),
                                () -> ColorUtil.color(config.themeColor),
                                color -> config.themeColor = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.button_color.getText())
                        .binding(
                                ColorUtil.color(BUTTON_COLOR),
                                () -> ColorUtil.color(config.buttonColor),
                                color -> config.buttonColor = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.button_color_hovered.getText())
                        .binding(
                                ColorUtil.color(BUTTON_COLOR_HOVERED),
                                () -> ColorUtil.color(config.buttonColorHovered),
                                color -> config.buttonColorHovered = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.slider_color.getText())
                        .binding(
                                ColorUtil.color(SLIDER_COLOR),
                                () -> ColorUtil.color(config.sliderColor),
                                color -> config.sliderColor = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.txt_focused_bg_border.getText())
                        .binding(
                                ColorUtil.color(TXT_FOCUSED_BG_BORDER),
                                () -> ColorUtil.color(config.txtFocusedBGBorder),
                                color -> config.txtFocusedBGBorder = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.txt_unfocused_bg_border.getText())
                        .binding(
                                ColorUtil.color(TXT_UNFOCUSED_BG_BORDER),
                                () -> ColorUtil.color(config.txtUnFocusedBGBorder),
                                color -> config.txtUnFocusedBGBorder = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.txt_bg.getText())
                        .binding(
                                ColorUtil.color(TXT_BG),
                                () -> ColorUtil.color(config.txtBG),
                                color -> config.txtBG = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.color.gui.panel_bg.getText())
                        .binding(
                                ColorUtil.color(PANEL_BG),
                                () -> ColorUtil.color(config.panelBg),
                                color -> config.panelBg = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .collapsed(true)
                .build();
    }

}
