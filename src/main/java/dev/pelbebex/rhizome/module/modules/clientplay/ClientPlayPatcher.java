/*
 * Holds the attack key down for as long as the static enHoldLeftClick flag is set, pressing it
 * again at the start of every client tick.
 */
package dev.pelbebex.rhizome.module.modules.clientplay;

import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;

public class ClientPlayPatcher implements ModModule {
    private static boolean enHoldLeftClick = false;

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // Pressed again every tick, as another module or a mouse release may let it go.
        if (enHoldLeftClick) {
            ctx.client.field_1690.field_1886.method_23481(true);
        }
    }

    /**
     * Disabling releases the attack key at once.
     */
    public static void setEnHoldLeftClick(ClientContext ctx, boolean en) {
        enHoldLeftClick = en;
        // Writes the key state directly, so enabling presses the key at once instead of waiting
        // for the next tick start.
        ctx.client.field_1690.field_1886.method_23481(en);
    }
}
