/*
 * Callback that receives the client context and the function key's current state on each tick.
 */
package dev.pelbebex.rhizome.module.modules.event.function;

import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindContext;

@FunctionalInterface
public interface FunctionHandler {
  void onKey(ClientContext ctx, KeyBindContext keyBindContext);
}
