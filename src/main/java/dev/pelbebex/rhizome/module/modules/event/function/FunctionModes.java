package dev.pelbebex.rhizome.module.modules.event.function;

import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.module.modules.skyblock.diana.DianaBurrow;
import dev.pelbebex.rhizome.text.RhiTexts;

public class FunctionModes {
  public static final FunctionMode DIANA_BURROW = FunctionMode.of(
      RhiTexts.function_key.diana_burrow,
      (ctx, state) -> {
        // Acts only when onPress() reports true, and never while a screen is open.
        if (state.onPress()) {
          if (KeyBindManager.hasScreen(ctx)) {
            return;
          }
          DianaBurrow.onFunctionKey(ctx);
        }
      },
      ctx -> {
        // Unselecting the mode clears the burrow state.
        DianaBurrow.reset();
      }
  );
}
