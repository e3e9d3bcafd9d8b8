/*
 * Lets a second key act as the vanilla attack key by copying its press, hold and release state
 * onto that key once per tick, except while a screen is open.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.util.mixin.IMixinKeyBinding;

public class SecondAttackKey implements ModModule {

    @Override
    public void onClientTickStart(ClientContext ctx) {

        // mirror this key's state onto the vanilla attack key
        if (KeyBindManager.hasScreen(ctx)) return;
        KeyBindContext context = KeyBindManager.getKeyBindContext(RhiKeyBinds.keySecondAttack);
        // The press hook fires once per new press, so a click is registered even if the key is
        // released again before the next tick.
        if (context.onPress()) {
            ((IMixinKeyBinding) ctx.client.field_1690.field_1886).rhizome$onKeyPressed();
        }
        if (context.isDown()) {
            ctx.client.field_1690.field_1886.method_23481(true);
        }
        // Checked after isDown, so if both hold in one tick the attack key ends up released.
        if (context.onRelease()) {
            ctx.client.field_1690.field_1886.method_23481(false);
        }
    }
}
