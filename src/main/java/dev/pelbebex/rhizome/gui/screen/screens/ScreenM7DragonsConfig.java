/*
 * Tunes the M7 dragon display and shows sample output while editing. method_25426 builds a
 * bottom-right panel of six sliders that write directly into the shared CfgM7Dragons instance held
 * by ModConfig. Because the screen also implements WorldRender, onWorldRender draws a fixed HP
 * sample and a fixed timer sample in the world. They sit at pitches offset either way from the
 * camera's view line and are scaled by the current slider values. method_25394 draws a two-dragon
 * notification for RED and BLUE before the superclass draws, so the panel sits over that preview.
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.config.CfgM7Dragons;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.callbacks.WorldRender;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.m7dragons.Dragon;
import dev.pelbebex.rhizome.module.modules.skyblock.dungeon.m7dragons.M7Dragons;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.math.RotationUtil;
import dev.pelbebex.rhizome.util.render.WorldRenderUtil;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4184;

public class ScreenM7DragonsConfig extends ModScreen implements WorldRender {

    public ScreenM7DragonsConfig(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void method_25426() {
        int panelWidth = 200;

        ModPanel panel = createPanel(InnerPosition.RIGHT_BOTTOM, panelWidth, calcHeight(6));

        // Fetched once here. The slider lambdas capture this reference and write their values into
        // it.
        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;
        
        // Sliders without explicit bounds use ModDoubleSlider's default range. The scale sliders
        // set their own: 0.01..64.0 here and 0.01..2.0 for HP and timer.
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.scale_hud, config.scaleHud, 0.01, 64.0, mappedValue -> config.scaleHud = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.x_percent, config.xPercent, mappedValue -> config.xPercent = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.y_icon_percent, config.yIconPercent, mappedValue -> config.yIconPercent = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.y_dragon_percent, config.yDragonPercent, mappedValue -> config.yDragonPercent = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.scale_hp, config.scaleHp, 0.01, 2.0, mappedValue -> config.scaleHp = mappedValue));
        panel.addDrawableChild(new ModDoubleSlider(panelWidth, RhiTexts.screen.m7_dragons_config.scale_timer, config.scaleTimer, 0.01, 2.0, mappedValue -> config.scaleTimer = mappedValue));

        addPanel(panel);
        super.method_25426();
    }

    @Override
    public void onWorldRender(ClientContext ctx, WorldRenderContext renderContext) {
        // Camera position and angles are read on every render call, so the samples follow the
        // view.
        class_4184 camera = ctx.client.field_1773.method_19418();

        class_243 cameraPos = camera.method_19326();
        float cameraYaw = camera.method_19330();
        float cameraPitch = camera.method_19329();

        // The HP sample uses pitch + 15 and the timer sample uses pitch − 15, each passed through
        // clampPitch. For example, a camera pitch of 80 gives an HP pitch of 95 before clamping.
        float dPitch = 15f;
        class_243 rotationVecHp = RotationUtil.getRotationVec(
                RotationUtil.clampYaw(cameraYaw), RotationUtil.clampPitch(cameraPitch + dPitch)
                ).method_1021(10.0);
        class_243 rotationVecTimer = RotationUtil.getRotationVec(
                RotationUtil.clampYaw(cameraYaw), RotationUtil.clampPitch(cameraPitch - dPitch)
                ).method_1021(10.0);

        CfgM7Dragons config = ModConfig.getInstance().cfgM7Dragons;
        
        // Each sample position is cameraPos combined through method_1019 with its rotation vector,
        // so the samples keep a fixed offset from the camera wherever it moves.
        class_243 hpPos = cameraPos.method_1019(rotationVecHp);
        class_243 timerPos = cameraPos.method_1019(rotationVecTimer);
        
        // The texts are fixed strings in the GREEN and ORANGE dragon colours, so only the two
        // scale sliders change this preview.
        WorldRenderUtil.renderText(ctx, renderContext, hpPos, class_2561.method_43470("666.66M"), config.scaleHp, Dragon.GREEN.color, true, true, true);
        WorldRenderUtil.renderText(ctx, renderContext, timerPos, class_2561.method_43470("3.45 s"), config.scaleTimer, Dragon.ORANGE.color, true, true, true);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The notification is drawn first, so the superclass call paints the panel widgets over
        // it.
        M7Dragons.renderTwoDragonNotification(ctx, context, Dragon.RED, Dragon.BLUE);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
