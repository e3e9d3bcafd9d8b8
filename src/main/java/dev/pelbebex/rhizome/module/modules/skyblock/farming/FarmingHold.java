/*
 * Toggles a held left click for farming: start and stop flip a shared static flag and tell
 * ClientPlayPatcher to begin or end holding the click. At each tick start, an active hold is ended
 * while a screen is open. When the function key mode is FARMING_HOLD, a label is queued whose
 * colour shows the flag. Stopping sets a quick waypoint from the player, and starting clears it
 * again.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.farming;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.clientplay.ClientPlayPatcher;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionKeyDispatcher;
import dev.pelbebex.rhizome.module.modules.event.function.FunctionModes;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;
import dev.pelbebex.rhizome.module.modules.render.label.SimpleLabel;
import dev.pelbebex.rhizome.module.modules.waypoint.QuickWaypointManager;

public class FarmingHold implements ModModule {

    /**
     * Static, so the tick check and the label read the state set by any caller of start or stop.
     */
    private static boolean en = false;

    @Override
    public void onClientTickStart(final ClientContext ctx) {
        // Release the held click as soon as any screen is open
        if(en && ctx.client.field_1755 != null) FarmingHold.stop(ctx);
        if(FunctionKeyDispatcher.getMode() == FunctionModes.FARMING_HOLD) FarmingHold.onLabel(ctx);
    }

    private static void onLabel(final ClientContext ctx) {
        final LabelConfig labelConfig = ModConfig.getInstance().cfgLabels.farmingHold;
        // Only the label is skipped when it is disabled; the hold keeps working.
        if (!labelConfig.enabled) return;
        final SimpleLabel label = labelConfig.createLabel(ctx, false);
        // color1 marks an active hold, color2 an idle one.
        label.color = en ? labelConfig.color1 : labelConfig.color2;
        LabelManager.addLabel(label);
    }

    public static void start(final ClientContext ctx) {
        en = true;
        ClientPlayPatcher.setEnHoldLeftClick(ctx, true);
        QuickWaypointManager.clearWaypoint();
    }

    public static void stop(final ClientContext ctx) {
        en = false;
        ClientPlayPatcher.setEnHoldLeftClick(ctx, false);
        // Marks where the hold ended; the next start clears this waypoint.
        QuickWaypointManager.setWaypoint(ctx.player.method_24515());
    }
}
