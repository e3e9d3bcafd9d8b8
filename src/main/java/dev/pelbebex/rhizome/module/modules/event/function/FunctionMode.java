/*
 * Bundles a function-key mode's label text, the handler called each tick with the key state, and
 * the task to run when the mode is unselected; both getters delegate to the text.
 */
package dev.pelbebex.rhizome.module.modules.event.function;

import dev.pelbebex.rhizome.module.event.ClientTask;
import dev.pelbebex.rhizome.text.FunctionModeText;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public record FunctionMode(FunctionModeText text, FunctionHandler handler, ClientTask unselect) {
  public static FunctionMode of(FunctionModeText text, FunctionHandler handler, ClientTask unselect) {
    return new FunctionMode(text, handler, unselect);
  }

  public class_2561 getDisplayName() {
    return text.displayName.getText();
  }

  public class_5250 getTooltip() {
    return text.getTooltip();
  }
}
