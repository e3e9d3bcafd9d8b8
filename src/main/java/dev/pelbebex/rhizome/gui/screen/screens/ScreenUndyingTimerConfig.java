/*
 * Builds a settings screen for the undying timer and draws a live preview of its output. Three
 * panels stacked down the left edit the color, sound, message and volume of the bonzo, spirit and
 * phoenix entries. A right-hand panel edits the shared settings: ping, server-tick mode,
 * positions, scales and timer color. Every widget callback writes straight into the live ModConfig
 * instance, and each per-entry callback also records its entry in configEntry. Each frame, the
 * render override draws the remembered entry's message and a fixed sample timer from those values,
 * then hands off to the superclass.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgUndyingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModColorSlider;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.gui.widget.ModIntegerSlider;
import dev.pelbebex.rhizome.gui.widget.ModSwitchButton;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.UndyingTimer;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2d;

public class ScreenUndyingTimerConfig extends ModScreen {
    // entry whose message and color are shown in the preview, set to the last edited one
    @NotNull
    private CfgUndyingTimer.ConfigEntry configEntry = ModConfig.getInstance().cfgUndyingTimer.bonzo;

    public ScreenUndyingTimerConfig(ClientContext ctx) {
        super(ctx);

        // The timer is reset as soon as the screen is constructed, before any widgets exist.
        UndyingTimer.reset();
    }

    @Override
    protected void method_25426() {
        CfgUndyingTimer undyingConfig = ModConfig.getInstance().cfgUndyingTimer;

        // left-top
        {
            int width = 200;

            final ModPanel panelBonzo = createPanel(
                    InnerPosition.LEFT_TOP,
                    width, calcHeight(5)
            );

            // The lambdas below capture this object itself, so their writes land in whatever entry
            // undyingConfig.bonzo held when the panel was built; assigning a new object to that
            // field later would leave these widgets editing the old one.
            final CfgUndyingTimer.ConfigEntry bonzo = undyingConfig.bonzo;

            // Besides the current color, the slider gets the matching color from ModConfig.DEFAULT
            // as a separate argument.
            panelBonzo.addDrawableChild(new ModColorSlider(width, bonzo.color,
                    color -> {
                        bonzo.color = color;
                        configEntry = bonzo;
                    },
                    ModConfig.DEFAULT.cfgUndyingTimer.bonzo.color,
                    class_2561.method_43470("Bonzo")));
            panelBonzo.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.sound, RhiTexts.common.config.sound, bonzo.sound,
                    s -> {
                        bonzo.sound = s;
                        configEntry = bonzo;
                    }));
            panelBonzo.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.message, RhiTexts.common.config.message, bonzo.message,
                    s -> {
                        bonzo.message = s;
                        configEntry = bonzo;
                    }));
            // Volume is limited to the range 0 to 1, and moving it also makes bonzo the previewed
            // entry.
            panelBonzo.addDrawableChild(new ModDoubleSlider(width, RhiTexts.common.config.volume, bonzo.volume, 0, 1,
                    mappedValue -> {
                        bonzo.volume = mappedValue;
                        configEntry = bonzo;
                    }));

            addPanel(panelBonzo);

            // Anchored at the bottom middle of panelBonzo, so this panel sits directly under it;
            // moving or resizing the bonzo panel shifts the whole column.
            final ModPanel panelSpirit = appendPanel(
                    panelBonzo,
                    OuterPosition.BOTTOM_MIDDLE,
                    width, calcHeight(5), true
            );

            final CfgUndyingTimer.ConfigEntry spirit = undyingConfig.spirit;

            panelSpirit.addDrawableChild(new ModColorSlider(width, spirit.color,
                    color -> {
                        spirit.color = color;
                        configEntry = spirit;
                    },
                    ModConfig.DEFAULT.cfgUndyingTimer.spirit.color,
                    class_2561.method_43470("Spirit")));
            panelSpirit.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.sound, RhiTexts.common.config.sound, spirit.sound,
                    s -> {
                        spirit.sound = s;
                        configEntry = spirit;
                    }));
            panelSpirit.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.message, RhiTexts.common.config.message, spirit.message,
                    s -> {
                        spirit.message = s;
                        configEntry = spirit;
                    }));
            panelSpirit.addDrawableChild(new ModDoubleSlider(width, RhiTexts.common.config.volume, spirit.volume, 0, 1,
                    mappedValue -> {
                        spirit.volume = mappedValue;
                        configEntry = spirit;
                    }));

            addPanel(panelSpirit);

            // The phoenix panel hangs under spirit in the same way, completing the left column of
            // three.
            final ModPanel panelPhoenix = appendPanel(
                    panelSpirit,
                    OuterPosition.BOTTOM_MIDDLE,
                    width, calcHeight(5), true
            );

            final CfgUndyingTimer.ConfigEntry phoenix = undyingConfig.phoenix;

            panelPhoenix.addDrawableChild(new ModColorSlider(width, phoenix.color,
                    color -> {
                        phoenix.color = color;
                        configEntry = phoenix;
                    },
                    ModConfig.DEFAULT.cfgUndyingTimer.phoenix.color,
                    class_2561.method_43470("Phoenix")));
            panelPhoenix.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.sound, RhiTexts.common.config.sound, phoenix.sound,
                    s -> {
                        phoenix.sound = s;
                        configEntry = phoenix;
                    }));
            panelPhoenix.addDrawableChild(buildTextField(ctx, width, RhiTexts.common.config.message, RhiTexts.common.config.message, phoenix.message,
                    s -> {
                        phoenix.message = s;
                        configEntry = phoenix;
                    }));
            panelPhoenix.addDrawableChild(new ModDoubleSlider(width, RhiTexts.common.config.volume, phoenix.volume, 0, 1,
                    mappedValue -> {
                        phoenix.volume = mappedValue;
                        configEntry = phoenix;
                    }));

            addPanel(panelPhoenix);
        }

        // right-middle
        {
            int width = 200;

            final ModPanel panelMain = createPanel(
                    InnerPosition.RIGHT_MIDDLE,
                    width, calcHeight(10)
            );

            // Ping is an integer from 0 to 1000. Like the other shared settings here, it does not
            // change configEntry, so the preview keeps showing the last edited entry.
            panelMain.addDrawableChild(new ModIntegerSlider(width, RhiTexts.common.config.ping, undyingConfig.pingMillis, 0, 1000,
                    mappedValue -> undyingConfig.pingMillis = mappedValue));
            // This is the only shared setting that does more than store a value: after writing the
            // flag, it calls UndyingTimer.reset.
            panelMain.addDrawableChild(new ModSwitchButton(RhiTexts.screen.undying_timer_config.use_server_tick, undyingConfig.useServerTick,
                    button -> {
                        undyingConfig.useServerTick = button.isChecked();
                        UndyingTimer.reset();
                    }));
            // The four position sliders pass no explicit range, so ModDoubleSlider's own default
            // range applies to them.
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.label_x, undyingConfig.labelX,
                    mappedValue -> undyingConfig.labelX = mappedValue));
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.label_y, undyingConfig.labelY,
                    mappedValue -> undyingConfig.labelY = mappedValue));
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.timer_x, undyingConfig.timerX,
                    mappedValue -> undyingConfig.timerX = mappedValue));
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.timer_y, undyingConfig.timerY,
                    mappedValue -> undyingConfig.timerY = mappedValue));
            // Both scale sliders span 0 to 32.
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.scale_label, undyingConfig.scaleLabel, 0, 32,
                    mappedValue -> undyingConfig.scaleLabel = mappedValue));
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.scale_timer, undyingConfig.scaleTimer, 0, 32,
                    mappedValue -> undyingConfig.scaleTimer = mappedValue));
            // gradientStart and saturation span 0 to 1 and are used in the preview as the hue and
            // saturation passed to Color.HSBtoRGB.
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.screen.undying_timer_config.gradient_start, undyingConfig.gradientStart, 0, 1,
                    mappedValue -> undyingConfig.gradientStart = mappedValue));
            panelMain.addDrawableChild(new ModDoubleSlider(width, RhiTexts.common.config.saturation, undyingConfig.saturation, 0, 1,
                    mappedValue -> undyingConfig.saturation = mappedValue));

            addPanel(panelMain);
        }

        // The superclass runs only after all four panels have been added.
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        CfgUndyingTimer config = ModConfig.getInstance().cfgUndyingTimer;

        // Reads configEntry again on every frame, so the preview follows whichever entry was
        // edited last. The text and color come from that entry; position and scale come from the
        // shared config.
        HudRenderUtil.drawText(ctx, context, class_2561.method_43470(configEntry.message),
                new Vector2d(config.labelX, config.labelY), config.scaleLabel, configEntry.color,
                true, true, true);
        // Draws a fixed sample value at full brightness. For example, gradientStart 0 and
        // saturation 1 give opaque red 0xFFFF0000. gradientStart 1 gives the same red, because
        // HSBtoRGB keeps only the fractional part of the hue.
        HudRenderUtil.drawText(ctx, context, class_2561.method_43470("3.45 s"),
                new Vector2d(config.timerX, config.timerY), config.scaleTimer,
                Color.HSBtoRGB(
                        (float) config.gradientStart,
                        (float) config.saturation, 1.0f),
                true, true, true);

        // The superclass draws after the preview, so anything it paints covers preview text in the
        // same place.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
