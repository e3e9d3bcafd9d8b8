/*
 * Draws one icon on the HUD at a block position that other code stores through the static setter
 * and removes through the static clearer. The position lives in one static field shared by every
 * instance, so each render frame reads whatever was set last, and nothing is drawn while the field
 * is null.
 */
package dev.pelbebex.rhizome.module.modules.waypoint;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import net.minecraft.class_2338;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;

public class QuickWaypointManager implements ModModule {
    private static final double SCALE = 8.0;
    private static @Nullable class_2338 waypoint = null;

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        if (waypoint == null) return;
        // method_46558 turns the stored block position into a world point, and HudRenderUtil maps
        // that point to screen coordinates that stay on screen.
        Vector2d screenPos = HudRenderUtil.getAlwaysOnScreenPos(ctx, waypoint.method_46558(), tickDelta);
        HudRenderUtil.drawText(
                ctx,
                drawContext,
                RhiTexts.common.icon.waypoint.getText(),
                screenPos.x,
                screenPos.y,
                SCALE,
                ModConfig.getInstance().cfgPartyWaypointShare.messageColor,
                true,
                true,
                true
        );
    }

    public static void clearWaypoint() {
        waypoint = null;
    }

    public static void setWaypoint(@Nullable class_2338 pos) {
        waypoint = pos;
    }
}
