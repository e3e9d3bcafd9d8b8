/*
 * Defines the selectable function-key modes. Each handler acts only on the tick the key is pressed
 * and ignores that press while a screen is open. Each unselect task resets or stops what its mode
 * drives.
 */
package dev.pelbebex.rhizome.module.modules.event.function;

import dev.pelbebex.rhizome.module.modules.keybind.KeyBindContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.module.modules.skyblock.diana.DianaBurrow;
import dev.pelbebex.rhizome.module.modules.skyblock.farming.FarmingHold;
import dev.pelbebex.rhizome.module.modules.skyblock.mining.MiningHold;
import dev.pelbebex.rhizome.text.RhiTexts;

public class FunctionModes {
  public static final FunctionMode DIANA_BURROW = FunctionMode.of(
      RhiTexts.function_key.diana_burrow,
      (ctx, state) -> {
        // Fires once per press rather than every tick the key is held; a press made while a screen
        // is open is dropped, not deferred.
        if (state.onPress()) {
          if (KeyBindManager.hasScreen(ctx)) {
            return;
          }
          DianaBurrow.onFunctionKey(ctx);
        }
      },
      ctx -> {
        // Runs as the unselect task, so leaving this mode resets DianaBurrow's state.
        DianaBurrow.reset();
      }
  );

  /**
   * A press with the left button held as the modifier starts the hold; any other press stops it.
   */
  public static final FunctionMode MINING_HOLD = FunctionMode.of(
      RhiTexts.function_key.mining_hold,
      (ctx, state) -> {
        if (state.onPress() && !KeyBindManager.hasScreen(ctx)) {
          if (state.modifier() == KeyBindContext.Modifier.WITH_LEFT_BUTTON) MiningHold.start(ctx);
          else MiningHold.stop(ctx);
        }
      },
      ctx -> MiningHold.stop(ctx)
  );

  public static final FunctionMode FARMING_HOLD = FunctionMode.of(
      RhiTexts.function_key.farming_hold,
      (ctx, state) -> {
        // Same start and stop rule as MINING_HOLD, applied to FarmingHold; unselecting the mode
        // stops it.
        if (state.onPress() && !KeyBindManager.hasScreen(ctx)) {
          if (state.modifier() == KeyBindContext.Modifier.WITH_LEFT_BUTTON) FarmingHold.start(ctx);
          else FarmingHold.stop(ctx);
        }
      },
      ctx -> FarmingHold.stop(ctx)
  );
}
