/*
 * Flips a latched flag on each fresh press of keyToggleSprint while no screen is open. While the
 * flag is on, it holds the options keybind field_1867 pressed every tick. The start state comes
 * from the config in init.
 */
package dev.pelbebex.rhizome.module.modules.keybind;

import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.render.label.LabelConfig;
import dev.pelbebex.rhizome.module.modules.render.label.LabelManager;

public class SprintToggle implements ModModule {
    private static boolean toggleSprint = false;

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // Toggle only while no screen is open
        if (!KeyBindManager.hasScreen(ctx)) {
            if (KeyBindManager.getKeyBindContext(RhiKeyBinds.keyToggleSprint).onPress()) {
                toggleSprint = !toggleSprint;
                // Writing the new flag here also releases field_1867 once when the flag is toggled
                // off.
                ctx.client.field_1690.field_1867.method_23481(toggleSprint);

                LabelConfig sprintLabel = ModConfig.getInstance().cfgLabels.toggleSprint;
                if (sprintLabel.enabled) LabelManager.addLabel(sprintLabel.createLabel(ctx, !toggleSprint));
            }
        }
        // This is re-applied every tick, even with a screen open, because KeyBindManager's
        // movement sync can reset field_1867 from the physical key.
        if (toggleSprint) {
            ctx.client.field_1690.field_1867.method_23481(true);
        }
    }

    @Override
    public void init() {
        toggleSprint = ModConfig.getInstance().toggleToggleSprint;
    }
}
