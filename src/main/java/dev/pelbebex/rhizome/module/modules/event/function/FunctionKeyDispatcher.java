/*
 * Routes the function key to the selected FunctionMode. At the start of every client tick it reads
 * the key's state from KeyBindManager and passes it to that mode's handler.
 */
package dev.pelbebex.rhizome.module.modules.event.function;

import dev.pelbebex.rhizome.keybind.RhiKeyBinds;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;

import org.jetbrains.annotations.Nullable;

public class FunctionKeyDispatcher implements ModModule {
  /**
   * Static, so one selection is shared by every caller; null means ticks pass without calling any
   * handler.
   */
  private static @Nullable FunctionMode mode = null;

  @Override
  public void onClientTickStart(ClientContext ctx) {
    final KeyBindContext keyBindContext = KeyBindManager.getKeyBindContext(RhiKeyBinds.keyFunction);
    if (mode == null) {
      return;
    }
    mode.handler().onKey(ctx, keyBindContext);
  }

  public static @Nullable FunctionMode getMode() {
    return mode;
  }

  /**
   * Only swaps the reference; neither mode's unselect task is run here.
   */
  public static void setMode(final @Nullable FunctionMode mode) {
    FunctionKeyDispatcher.mode = mode;
  }
}
