/*
 * Draws a HUD character whose keyboard and paws react to the movement keys. Tick hooks record
 * which of the seven movement keybinds are down and light up keys from that. Each frame the render
 * hook also polls key or mouse state for the paws. It detects new presses, and keeps per-hand
 * buffers of held keys so each paw shows the most recently pressed key still held. Otherwise it
 * shows an idle pose.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgBongoCapoo;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.util.math.HistoryBuffer;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class BongoCapoo implements ModModule {
  /**
   * Every layer is a square texture of this size drawn at the same origin, so the layers stack
   * exactly.
   */
  private static final int TEXTURE_SIZE = 128;
  /**
   * HANDS and KBS are indexed by the same i as KeyBindManager.getMoveControlKeyBinds, so their
   * order must match that list's order.
   */
  private static final List<class_2960> HANDS;
  private static final List<class_2960> KBS;
  private static final class_2960 CHAR_BG = class_2960.method_60655("rhizome", "textures/bongo_capoo/char_bg.png");
  private static final class_2960 KB_BG = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_bg.png");
  private static final class_2960 HAND_IDLE = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_idle.png");
  private static final class_2960 HAND_W = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_w.png");
  private static final class_2960 HAND_A = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_a.png");
  private static final class_2960 HAND_S = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_s.png");
  private static final class_2960 HAND_D = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_d.png");
  private static final class_2960 HAND_JUMP = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_jump.png");
  private static final class_2960 HAND_SNEAK = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_sneak.png");
  private static final class_2960 HAND_SPRINT = class_2960.method_60655("rhizome", "textures/bongo_capoo/hand_sprint.png");
  private static final class_2960 KB_W = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_w.png");
  private static final class_2960 KB_A = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_a.png");
  private static final class_2960 KB_S = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_s.png");
  private static final class_2960 KB_D = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_d.png");
  private static final class_2960 KB_JUMP = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_jump.png");
  private static final class_2960 KB_SNEAK = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_sneak.png");
  private static final class_2960 KB_SPRINT = class_2960.method_60655("rhizome", "textures/bongo_capoo/kb_sprint.png");

  /**
   * Written on ticks and read during rendering to choose which key overlays to draw.
   */
  private static final boolean[] moveControlDown = new boolean[7];
  /**
   * The previous frame's paw key states; compared with the current ones to find keys that went
   * down this frame.
   */
  private static final boolean[] leftHandDownPre = new boolean[4];
  private static final boolean[] rightHandDownPre = new boolean[3];
  private static final boolean[] leftHandDown = new boolean[4];
  private static final boolean[] rightHandDown = new boolean[3];
  /**
   * True only on the frame a key changes from up to down.
   */
  private static final boolean[] leftHandFired = new boolean[4];
  private static final boolean[] rightHandFired = new boolean[3];
  /**
   * Holds indices of currently held keys in press order; the latest one picks the paw pose. The
   * left buffer covers indices 0 to 3, the right covers 4 to 6 stored as 0 to 2.
   */
  private static final HistoryBuffer<Byte> latestLeftHandDown = new HistoryBuffer<>(4);
  private static final HistoryBuffer<Byte> latestRightHandDown = new HistoryBuffer<>(3);

  static {
    HANDS = List.of(HAND_W, HAND_A, HAND_S, HAND_D, HAND_JUMP, HAND_SNEAK, HAND_SPRINT);
    KBS = List.of(KB_W, KB_A, KB_S, KB_D, KB_JUMP, KB_SNEAK, KB_SPRINT);
  }

  @Override
  public void onClientTickStart(ClientContext ctx) {
    // While disabled the arrays are not refreshed and keep their last values.
    if (!ModConfig.getInstance().cfgBongoCapoo.en) {
      return;
    }
    final List<class_304> clientPlayKeyBinds = KeyBindManager.getMoveControlKeyBinds(ctx);
    // Reads every movement keybind's pressed state into the matching slot.
    for (int i = 0; i < 7; i++) {
      moveControlDown[i] = clientPlayKeyBinds.get(i).method_1434();
    }
  }

  @Override
  public void onClientTickEnd(ClientContext ctx) {
    if (!ModConfig.getInstance().cfgBongoCapoo.en) {
      return;
    }
    final List<class_304> clientPlayKeyBinds = KeyBindManager.getMoveControlKeyBinds(ctx);
    for (int i = 0; i < 7; i++) {
      moveControlDown[i] = clientPlayKeyBinds.get(i).method_1434();
    }
  }

  @Override
  public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
    final CfgBongoCapoo config = ModConfig.getInstance().cfgBongoCapoo;
    if (!config.en) {
      return;
    }
    final class_310 client = ctx.client;
    final Matrix3x2fStack matrixStack = drawContext.method_51448();
    // Cancels the GUI scale, so the translation below is in raw window pixels rather than scaled
    // units.
    final float resizedGuiScale = 1f / ClientContext.getScaleFactor(ctx);
    matrixStack.pushMatrix();
    matrixStack.scale(resizedGuiScale, resizedGuiScale);
    // Places the character at a fraction of the window size; for example, xPercent 0.25 on a
    // 1920-wide window gives x 480.
    double x = client.method_22683().method_4489() * config.xPercent;
    double y = client.method_22683().method_4506() * config.yPercent;
    matrixStack.translate((float) x, (float) y);
    // Applied after the translation, so config.scale resizes the character about its own top-left
    // corner.
    matrixStack.scale((float) config.scale, (float) config.scale);

    // Draw order sets the layering: character background, then keyboard, then a highlight for each
    // key held on the last tick.
    drawContext.method_25290(class_10799.field_56883, CHAR_BG, 0, 0, 0f, 0f, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
    drawContext.method_25290(class_10799.field_56883, KB_BG, 0, 0, 0f, 0f, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
    for (int i = 0; i < 7; i++) {
      if (moveControlDown[i]) {
        drawContext.method_25290(class_10799.field_56883, KBS.get(i), 0, 0, 0f, 0f, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
      }
    }

    List<class_304> moveControlKeyBinds = KeyBindManager.getMoveControlKeyBinds(ctx);
    for (int i = 0; i < 4; i++) {
      // Paw state is polled again here every frame with isKeyOrMouseDown, apart from the
      // tick-based keyboard state. The left paw takes bindings 0 to 3.
      leftHandDown[i] = KeyBindManager.isKeyOrMouseDown(moveControlKeyBinds.get(i));
    }
    for (int i = 0; i < 3; i++) {
      // The right paw's slot i maps to binding i + 4.
      rightHandDown[i] = KeyBindManager.isKeyOrMouseDown(moveControlKeyBinds.get(i + 4));
    }
    for (int i = 0; i < 4; i++) {
      leftHandFired[i] = leftHandDown[i] && !leftHandDownPre[i];
    }
    for (int i = 0; i < 3; i++) {
      rightHandFired[i] = rightHandDown[i] && !rightHandDownPre[i];
    }
    // Released keys leave the buffers before new presses are added, so the latest entry is always
    // a key that is still held.
    for (byte i = 0; i < 4; i++) {
      if (!leftHandDown[i]) {
        latestLeftHandDown.remove(i);
      }
    }
    for (byte i = 0; i < 3; i++) {
      if (!rightHandDown[i]) {
        latestRightHandDown.remove(i);
      }
    }
    // Only keys that went down this frame are added; a key held since an earlier frame is already
    // in the buffer.
    for (byte i = 0; i < 4; i++) {
      if (leftHandFired[i]) {
        latestLeftHandDown.add(i);
      }
    }
    for (byte i = 0; i < 3; i++) {
      if (rightHandFired[i]) {
        latestRightHandDown.add(i);
      }
    }
    if (latestLeftHandDown.isEmpty()) {
      // With nothing held, only the right half of the idle texture is drawn, at x 64 with u 64 and
      // width 64. The right paw below draws the left half.
      drawContext.method_25290(class_10799.field_56883, HAND_IDLE, 64, 0, 64f, 0f, TEXTURE_SIZE / 2, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
    } else {
      // Left-paw buffer entries 0 to 3 index HANDS directly.
      latestLeftHandDown.getLatest().ifPresent(aByte -> drawContext.method_25290(class_10799.field_56883, HANDS.get(aByte),
          0,
          0, 0f, 0f, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE));
    }
    if (latestRightHandDown.isEmpty()) {
      drawContext.method_25290(class_10799.field_56883, HAND_IDLE, 0, 0, 0f, 0f, TEXTURE_SIZE / 2, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
    } else {
      latestRightHandDown.getLatest().ifPresent(aByte -> drawContext.method_25290(class_10799.field_56883,
          HANDS.get(aByte + 4),
          0, 0, 0f, 0f, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE));
    }
    // Saved after drawing so the next frame compares against this frame's state.
    System.arraycopy(leftHandDown, 0, leftHandDownPre, 0, leftHandDown.length);
    System.arraycopy(rightHandDown, 0, rightHandDownPre, 0, rightHandDown.length);
    // Pops the matrix pushed above, so the scale and translation do not leak into later HUD
    // drawing.
    matrixStack.popMatrix();
  }
}
