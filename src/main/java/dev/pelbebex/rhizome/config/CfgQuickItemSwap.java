/*
 * Holds a slot swap map and eight hotbar slot colours. getOptionGroup builds a collapsed YACL
 * group of eight colour options that read and write the colour list in place. Each option's
 * default comes from DEFAULT_COLORS at the same index.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;

public class CfgQuickItemSwap {
    /**
     * The double-brace initialiser yields an anonymous ArrayList subclass with eight opaque
     * colours. Index 0 holds slot 1's colour.
     */
    public static final List<Integer> DEFAULT_COLORS = new ArrayList<>() {{
        add(0xFFFF0000); // 1 - red
        add(0xFFFF7F00); // 2 - orange
        add(0xFFFFFF00); // 3 - yellow
        add(0xFF00FF00); // 4 - lime
        add(0xFF00FFFF); // 5 - cyan
        add(0xFF0090FF); // 6 - light blue
        add(0xFFFF00FF); // 7 - magenta
        add(0xFFFFFFFF); // 8 - white
    }};

    /**
     * Starts empty.
     */
    public Map<Integer, Integer> swapMap = new HashMap<>();
    /**
     * A copy, so editing a slot colour never changes DEFAULT_COLORS, which the options still use
     * as their defaults.
     */
    public List<Integer> hotBarSlotColor = new ArrayList<>(DEFAULT_COLORS);

    public static OptionGroup getOptionGroup(CfgQuickItemSwap config) {
        List<Integer> colors = config.hotBarSlotColor;
        List<Option<Color>> options = new ArrayList<>();

        // Assumes hotBarSlotColor has at least eight entries. A shorter list would throw
        // IndexOutOfBoundsException when an option reads or writes index 7.
        for (int i = 0; i < 8; i++) options.add(getColorOption(i, colors));

        return OptionGroup.createBuilder()
                .name(RhiTexts.yacl_config_screen.color.group.quick_item_swap_slot_color.getText())
                .options(options)
                .collapsed(true)
                .build();
    }

    /**
     * The option is named by the 0-based index i, so slot 1's colour shows as 0. Alpha is allowed,
     * and the setter stores getRGB(), which keeps the alpha byte.
     */
    private static Option<Color> getColorOption(int i, List<Integer> colors) {
        return Option.<Color>createBuilder()
                .name(class_2561.method_43470(String.valueOf(i)))
                .binding(ColorUtil.color(DEFAULT_COLORS.get(i)), () -> ColorUtil.color(colors.get(i)), color -> colors.set(i, color.getRGB()))
                .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                .build();
    }
}
