/*
 * Gives text a scrolling rainbow, computed per quad corner. Two name sets are loaded from config
 * when the class loads and can be replaced later through the update methods. Each corner's hue
 * comes from the current time and the corner's distance along a configured direction.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgIridescent;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;

import java.awt.Color;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_241;
import net.minecraft.class_9848;

public class Iridescent implements ModModule {
  public static final int MARK_COLOR = 0xFF4A412A;
  public static final int MARK_COLOR_SHADOWED = class_9848.method_61321(MARK_COLOR, 0.25f);

  /**
   * Filled once from config during class initialisation; updateMaxEnchants and
   * updateDecentEnchants replace the whole contents.
   */
  public static final HashSet<String> maxEnchants = new HashSet<>();
  public static final HashSet<String> decentEnchants = new HashSet<>();

  static {
    updateMaxEnchants(ModConfig.getInstance().cfgIridescent.maxEnchants);
    updateDecentEnchants(ModConfig.getInstance().cfgIridescent.decentEnchants);
  }

  public static void updateMaxEnchants(List<String> enchants) {
    // Clears before adding, so the set ends up equal to the given list, with duplicates collapsed.
    maxEnchants.clear();
    maxEnchants.addAll(enchants);
  }

  public static void updateDecentEnchants(List<String> enchants) {
    decentEnchants.clear();
    decentEnchants.addAll(enchants);
  }

  /*
   * Rainbow colours for the four corners of a quad, scrolling over time.
   */
  public static int[] getColors(class_241 v00, class_241 v01, class_241 v11, class_241 v10, boolean shadowed) {
    CfgIridescent config = ModConfig.getInstance().cfgIridescent;
    // Sets the cycle length in milliseconds. A speedFactor of 2 gives 2000 ms; then a clock value
    // of 500 mod 2000 gives base 0.25 and time 0.75.
    final int speedFactor = (int) (4000 / config.speedFactor);
    final float base = (System.currentTimeMillis() % speedFactor) / (float) speedFactor;
    // Inverting the phase reverses the scroll direction.
    final float time = 1f - base;
    // field_1343 is passed as x and field_1342 as y. Results are returned in the same corner order
    // as the parameters.
    int color00 = getColor(v00.field_1343, v00.field_1342, time);
    int color01 = getColor(v01.field_1343, v01.field_1342, time);
    int color11 = getColor(v11.field_1343, v11.field_1342, time);
    int color10 = getColor(v10.field_1343, v10.field_1342, time);
    if (shadowed) {
      // Uses the same 0.25 factor as MARK_COLOR_SHADOWED, so shadow colours match the mark
      // colour's shadow.
      color00 = class_9848.method_61321(color00, 0.25f);
      color01 = class_9848.method_61321(color01, 0.25f);
      color11 = class_9848.method_61321(color11, 0.25f);
      color10 = class_9848.method_61321(color10, 0.25f);
    }
    return new int[]{color00, color01, color11, color10};
  }

  private static int getColor(float x, float y, float time) {
    CfgIridescent config = ModConfig.getInstance().cfgIridescent;
    final float distanceUnit = config.sizeFactor;
    final int angle = config.angle;
    final double aRad = Math.toRadians(angle);
    final double tanA = Math.tan(aRad);
    final double cosA = Math.cos(aRad);
    // Gives the distance of the point along a direction set by the angle; at angle 0 this reduces
    // to the absolute value of y.
    final double distance = Math.abs(y + (x * tanA)) * cosA;
    // Adds the time phase to the distance's position within one sizeFactor band. With sizeFactor
    // 100, distance 250 and time 0.75, the hue is 0.75 + 0.5, which wraps to 0.25.
    final float hue = ((time % 1f + ((float) distance % distanceUnit) / distanceUnit) % 1f);
    // Brightness is fixed at full; only hue and the configured saturation vary.
    return Color.HSBtoRGB(hue, (float) config.saturation, 1f);
  }

  public static void mixinBakedGlyph$draw() {
  }

  public static void mixinLoreComponent$appendTooltip() {
  }
}
