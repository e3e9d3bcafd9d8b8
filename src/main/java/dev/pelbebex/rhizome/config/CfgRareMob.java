/*
 * Describes one rare mob entry by name and type, and builds the collapsed YACL option group for
 * rare mobs. The group holds two options. The first is a button that, when a client context is
 * available, opens an entry-list screen for editing CfgRareMob entries in game. The second is a
 * color option bound to ModConfig's rareMobColor, with alpha editing enabled.
 */
package dev.pelbebex.rhizome.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.list.ScreenEntryList;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.awt.Color;

public class CfgRareMob {
    public String name, type;

    public CfgRareMob(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * The no-argument constructor gives an entry with an empty name and an empty type.
     */
    public CfgRareMob() {this("", "");}

    /**
     * The color binding reads and writes the passed config object. ModConfig.DEFAULT only supplies
     * the value the option resets to.
     */
    public static OptionGroup getOptionGroup(ModConfig config) {
        return OptionGroup.createBuilder()
                .name(RhiTexts.yacl_config_screen.visual.group.rare_mob.getText())
                .collapsed(true)
                .option(ButtonOption.createBuilder()
                        .name(RhiTexts.yacl_config_screen.visual.rare_mob.mob_name_and_type.getText())
                        .action((yaclScreen, buttonOption)
                                -> ClientContext.getContext().ifPresent(ctx -> {
                            ScreenEntryList<CfgRareMob> screen = ScreenEntryList.rareMobConfigScreen(ctx);
                            screen.setNonModScreenParent(yaclScreen);
                            ModScreen.openScreen(screen);
                        }))
                        .text(RhiTexts.common.message.open_in_game.getText())
                        .build()
                )
                .option(Option.<Color>createBuilder()
                        .name(RhiTexts.yacl_config_screen.visual.rare_mob.highlight_color.getText())
                        .binding(
                                ColorUtil.color(ModConfig.DEFAULT.rareMobColor),
                                () -> ColorUtil.color(config.rareMobColor),
                                color -> config.rareMobColor = color.getRGB()
                        )
                        .controller(colorOption -> ColorControllerBuilder.create(colorOption).allowAlpha(true))
                        .build()
                )
                .build();
    }
}
