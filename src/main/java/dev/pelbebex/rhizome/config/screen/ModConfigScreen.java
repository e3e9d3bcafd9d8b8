/*
 * Builds the mod's full YACL settings screen from the single ModConfig instance. Three categories
 * are added in order: Misc, Visual and Colors. Inline options bind straight to ModConfig fields
 * through getter and setter lambdas, while the Cfg helper classes contribute whole option groups
 * or buttons. Some helpers receive a sub-config object taken from ModConfig, CfgRareMob receives
 * the whole config, and the rest take no argument. The finished YetAnotherConfigLib is turned into
 * a class_437 using the caller's parent.
 */
package dev.pelbebex.rhizome.config.screen;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.impl.controller.FloatSliderControllerBuilderImpl;
import dev.isxander.yacl3.impl.controller.IntegerSliderControllerBuilderImpl;
import dev.isxander.yacl3.impl.controller.TickBoxControllerBuilderImpl;
import dev.pelbebex.rhizome.config.CfgBongoCapoo;
import dev.pelbebex.rhizome.config.CfgChatChannels;
import dev.pelbebex.rhizome.config.CfgDistantHeldItem;
import dev.pelbebex.rhizome.config.CfgDragonSplit;
import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.CfgIridescent;
import dev.pelbebex.rhizome.config.CfgLabels;
import dev.pelbebex.rhizome.config.CfgM7Dragons;
import dev.pelbebex.rhizome.config.CfgMelodyMessage;
import dev.pelbebex.rhizome.config.CfgQuickItemSwap;
import dev.pelbebex.rhizome.config.CfgQuickMaskSwap;
import dev.pelbebex.rhizome.config.CfgRareMob;
import dev.pelbebex.rhizome.config.CfgUndyingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.config.color.CfgColorGui;
import dev.pelbebex.rhizome.config.color.CfgCustomFishingLine;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.MathUtil;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

/**
 * Only a static factory with no fields, so nothing is kept between calls. Each create call builds
 * a fresh options tree and fetches ModConfig again, so reopening the screen uses the instance
 * current at that moment.
 */
public class ModConfigScreen {
    /**
     * parent may be null and is handed unchanged to generateScreen, whose class_437 is what create
     * returns. The builder chain is one expression, so an exception thrown by any Cfg helper while
     * it builds its option or group stops the whole screen from being created, not just its entry.
     * A new setting goes inside the matching category block as another option or group call, bound
     * to a ModConfig field with a getter and setter like the others.
     */
    public static class_437 create(@Nullable class_437 parent) {
        // Read once per create. Every binding lambda, the hint button action and each sub-config
        // handed to a helper come from this one object, so edits made on the screen change it
        // directly. If getInstance later returns a different object, this screen keeps editing the
        // one fetched here. The hint button calls config.hintRecord.enableAllHints() at click
        // time, not at build time.
        var config = ModConfig.getInstance();
        // The slider controllers set these ranges: betterBoldOffset runs from 0 to 1 in steps of
        // 0.05, shown through MathUtil.DF_2; tooltipScrollSpeed from -50 to 50; rekindleTime from
        // 0 to 60; customHandSwingDuration from 1 to 20. Numeric options reset to
        // ModConfig.DEFAULT values, but the four tick boxes reset to literals written here. Those
        // are false for the warp menu, toggle sprint and armor-and-head options and true for
        // custom hand swing, so changing those defaults in ModConfig doesn't change what reset
        // restores. The bold offset description shows a fixed sample string with formatting codes.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43473())
                .category(ConfigCategory.createBuilder() // Misc
                        .name(RhiTexts.yacl_config_screen.category.misc.getText())
                        .option(
                                ButtonOption.createBuilder()
                                        .name(RhiTexts.yacl_config_screen.misc.enable_all_hints.getText())
                                        .action((yaclScreen, buttonOption) -> config.hintRecord.enableAllHints())
                                        .text(RhiTexts.common.icon.reload.getText())
                                        .build())
                        .option(
                                Option.<Float>createBuilder()
                                        .name(RhiTexts.yacl_config_screen.misc.better_bold_offset.getText())
                                        .binding(
                                                ModConfig.DEFAULT.betterBoldOffset,
                                                () -> config.betterBoldOffset,
                                                value -> config.betterBoldOffset = value
                                        )
                                        .controller(
                                                floatOption -> new FloatSliderControllerBuilderImpl(floatOption).range(0f, 1f).step(0.05f)
                                                        .formatValue(value -> class_2561.method_43470(MathUtil.DF_2.format(value))))
                                        .description(OptionDescription.of(class_2561.method_43470("Test: §e§lM W")))
                                        .build())
                        .option(
                                Option.<Integer>createBuilder()
                                        .name(RhiTexts.yacl_config_screen.misc.tooltip_scroll_speed.getText())
                                        .binding(
                                                ModConfig.DEFAULT.tooltipScrollSpeed,
                                                () -> config.tooltipScrollSpeed,
                                                integer -> config.tooltipScrollSpeed = integer
                                        )
                                        .controller(integerOption -> new IntegerSliderControllerBuilderImpl(integerOption).range(-50, 50).step(1)).build()
                        )
                        .option(CfgFishingTimer.getButtonOption())
                        .option(CfgM7Dragons.getButtonOption())
                        .option(CfgDragonSplit.getButtonOption())
                        .option(CfgUndyingTimer.getButtonOption())
                        .option(CfgQuickMaskSwap.getButtonOption())
                        .option(CfgMelodyMessage.getButtonOption(config.cfgMelodyMessage))
                        .option(Option.<Boolean>createBuilder()
                                .name(RhiTexts.yacl_config_screen.misc.use_default_warp_menu.getText())
                                .binding(
                                        false,
                                        () -> config.useDefaultWarpMenu,
                                        value -> config.useDefaultWarpMenu = value
                                )
                                .controller(TickBoxControllerBuilderImpl::new).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(RhiTexts.yacl_config_screen.misc.toggle_toggle_sprint.getText())
                                .binding(
                                        false,
                                        () -> config.toggleToggleSprint,
                                        value -> config.toggleToggleSprint = value
                                )
                                .controller(TickBoxControllerBuilderImpl::new).build())
                        .option(
                                Option.<Integer>createBuilder()
                                        .name(RhiTexts.yacl_config_screen.misc.rekindle_time.getText())
                                        .binding(
                                                ModConfig.DEFAULT.rekindleTime,
                                                () -> config.rekindleTime,
                                                integer -> config.rekindleTime = integer
                                        )
                                        .controller(integerOption -> new IntegerSliderControllerBuilderImpl(integerOption).range(0, 60).step(1))
                                        .build())
                        .build())
                .category(ConfigCategory.createBuilder() // Visual
                        .name(RhiTexts.yacl_config_screen.category.visual.getText())
                        .group(CfgChatChannels.getOptionGroup(config.cfgChatChannels))
                        .group(CfgRareMob.getOptionGroup(config))
                        .option(CfgBongoCapoo.getButtonOption(config.cfgBongoCapoo))
                        .option(CfgDistantHeldItem.getButtonOption(config.cfgDistantHeldItem))
                        .option(Option.<Boolean>createBuilder()
                                .name(RhiTexts.yacl_config_screen.visual.should_render_armor_and_head.getText())
                                .binding(
                                        false,
                                        () -> config.shouldRenderArmorAndHead,
                                        value -> config.shouldRenderArmorAndHead = value
                                )
                                .controller(TickBoxControllerBuilderImpl::new).build())
                        .option(
                                Option.<Boolean>createBuilder()
                                        .name(RhiTexts.yacl_config_screen.visual.custom_hand_swing.getText())
                                        .binding(
                                                true,
                                                () -> config.customHandSwing,
                                                value -> config.customHandSwing = value
                                        )
                                        .controller(TickBoxControllerBuilderImpl::new).build())
                        .option(
                                Option.<Integer>createBuilder()
                                        .name(RhiTexts.yacl_config_screen.visual.custom_hand_swing_duration.getText())
                                        .binding(
                                                ModConfig.DEFAULT.customHandSwingDuration,
                                                () -> config.customHandSwingDuration,
                                                integer -> config.customHandSwingDuration = integer
                                        )
                                        .controller(integerOption -> new IntegerSliderControllerBuilderImpl(integerOption).range(1, 20).step(1))
                                        .build())
                        .option(CfgLabels.getButtonOption(config.cfgLabels))
                        .option(CfgIridescent.getButtonOption())
                        .build()
                )
                .category(ConfigCategory.createBuilder() // Colors
                        .name(RhiTexts.yacl_config_screen.category.color.getText())
                        .group(CfgColorGui.getOptionGroup(config.cfgColorGui))
                        .group(CfgQuickItemSwap.getOptionGroup(config.cfgQuickItemSwap))
                        .option(CfgCustomFishingLine.getButtonOption())
                        .build()
                )
                .build()
                .generateScreen(parent);
    }
}
