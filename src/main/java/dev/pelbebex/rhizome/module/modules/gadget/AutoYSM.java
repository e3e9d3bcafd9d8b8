/*
 * Opens a model screen and clicks in it automatically after joining a world. On join it schedules
 * switchModel after a configured delay. switchModel presses a keybind found by category and
 * translation key, clicks at the configured point one step later, and closes the screen one step
 * after that. While that screen's class is open, the HUD shows the mouse position in the same
 * scaled units, so the click point can be read off.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgAutoYSM;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.RhiModules;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.color.ColorUtil;

import java.util.Arrays;

import net.minecraft.class_1041;
import net.minecraft.class_304;
import net.minecraft.class_312;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class AutoYSM implements ModModule {
  private static final String keyBindModelCategory = "key.category.yes_steve_model";
  private static final String keyBindModelKey = "key.yes_steve_model.player_model.desc";

  /**
   * Cached after the first successful lookup; while it is still null, each attempt searches the
   * keybind list again.
   */
  private static class_304 keyBindModel = null;

  /**
   * Recorded from the screen seen by the click task; until then it stays null, so the HUD overlay
   * never matches.
   */
  private static Class<? extends class_437> classScreenModel = null;

  @Override
  public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
    if (ctx.client.field_1755 == null || ctx.client.field_1755.getClass() != classScreenModel) {
      return;
    }
    final class_312 mouse = ctx.client.field_1729;
    final class_1041 window = ctx.client.method_22683();
    // Converts the raw mouse position to GUI-scaled units by the ratio of scaled to raw window
    // size. For example, raw x 960 on a 1920-wide window with scaled width 480 gives 240.
    final int scaledMouseX = (int) (mouse.method_1603() * window.method_4486() / window.method_4489());
    final int scaledMouseY = (int) (mouse.method_1604() * window.method_4502() / window.method_4506());

    String color = "a";

    String line = ColorUtil.style("f") +
        "[" +
        ColorUtil.style(color) +
        scaledMouseX +
        ColorUtil.style("f") +
        "," +
        ColorUtil.style(color) +
        scaledMouseY +
        ColorUtil.style("f") +
        "]";

    drawContext.method_25303(ctx.client.field_1772, line, 20, 20, -1);
  }

  @Override
  public void onClientWorldJoinEnd(ClientContext ctx) {
    // Clearing first stops repeated joins from stacking several pending switches.
    RhiModules.SCHEDULER.clearScheduledTasksStart(this);
    RhiModules.SCHEDULER.addScheduledTaskStart(this, ModConfig.getInstance().cfgAutoYSM.delay,
        this::switchModel);
  }

  public void switchModel(ClientContext ctx) {
    // Does nothing if any screen is already open, so it never acts over a menu.
    if (ctx.client.field_1755 != null) {
      return;
    }
    if (keyBindModel == null) {
      keyBindModel = Arrays.stream(ctx.client.field_1690.field_1839)
          .filter(keyBind -> keyBind.method_1423().equals(keyBindModelCategory) &&
              keyBind.method_1431().equals(keyBindModelKey))
          .findFirst().orElse(null);
    }
    if (keyBindModel == null) {
      return;
    }
    // Marks the key as pressed so the game opens the model screen. The click waits one step for
    // that screen to appear, and closing waits a further step so it follows the click.
    keyBindModel.method_23481(true);
    RhiModules.SCHEDULER.addScheduledTaskStart(this, 1, ctx1 -> {
      final class_437 screen = ctx1.client.field_1755;
      if (screen == null) {
        return;
      }
      classScreenModel = screen.getClass();
      final CfgAutoYSM config = ModConfig.getInstance().cfgAutoYSM;
      // Clicks with button 0 at the configured coordinates, in the units shown by the HUD overlay.
      screen.method_25402(config.clickX, config.clickY, 0);
    });
    RhiModules.SCHEDULER.addScheduledTaskStart(this, 2, ctx1 -> {
      ctx1.client.method_1507(null);
    });
  }

}
