/*
 * Test module that fits a smooth path through positions from matching particle packets and watches
 * three keys for the moment they are pressed. Packets arrive through the PARTICLE event registered
 * in the constructor. onParticle chains nearby positions into a buffer and, once it holds eight,
 * fits a cubic per axis against the point index and stores the three functions. The HUD pass then
 * samples those functions and draws the curve as short screen-space lines. For each key, the state
 * read at tick start is compared with the state saved at the previous tick end.
 */
package dev.pelbebex.rhizome.module.modules.test;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.gui.screen.container.ModPanel;
import dev.pelbebex.rhizome.gui.widget.ModDoubleSlider;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.module.modules.keybind.KeyBindManager;
import dev.pelbebex.rhizome.util.render.HudRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2675;
import net.minecraft.class_332;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.fitting.PolynomialCurveFitter;
import org.apache.commons.math3.fitting.WeightedObservedPoints;
import org.joml.Vector2d;
import org.joml.Vector3d;
import org.lwjgl.glfw.GLFW;

public class ModTest implements ModModule {
    private static final int TEST_KEY_CODE = GLFW.GLFW_KEY_J;
    private static final int LEFT_KEY_CODE = GLFW.GLFW_KEY_LEFT;
    private static final int RIGHT_KEY_CODE = GLFW.GLFW_KEY_RIGHT;

    /**
     * Key states as of the previous tick end, used to detect the press edge.
     */
    private static boolean testKeyDownPre = false;
    private static boolean leftKeyDownPre = false;
    private static boolean rightKeyDownPre = false;

    /**
     * Particle positions in arrival order; each position's list index is its curve parameter.
     */
    private final static List<Vector3d> particlePosBuffer = new ArrayList<>();

    /**
     * Gates onParticle and is cleared after a fit, so later packets are ignored.
     */
    private static boolean newParticle = false;
    private static PolynomialFunction xFunction = null;
    private static PolynomialFunction yFunction = null;
    private static PolynomialFunction zFunction = null;
    /**
     * Written by the test panel slider; the render loop declares its own local t.
     */
    private static double t = 0.0;

    // ====== HudRender ======

    @Override
    public void onHudRender(ClientContext ctx, class_332 drawContext, float tickDelta) {
        // Nothing is drawn until a fit has set all three functions.
        if (xFunction == null || yFunction == null || zFunction == null) {
            return;
        }

        // i from -400 to 400 gives parameters -200 to 200 in steps of 0.5, which is 801 segments.
        // This reaches far past the buffered indices 0 to n-1, so most of the drawn curve is
        // extrapolated.
        for (int i = -400; i <= 400; i++) {
            double t = i / 2.0;
            class_243 v1 = new class_243(xFunction.value(t), yFunction.value(t), zFunction.value(t));
            class_243 v2 = new class_243(xFunction.value(t + 0.5), yFunction.value(t + 0.5), zFunction.value(t + 0.5));

            // A segment is skipped unless both ends pass the visibility check, so no line joins a
            // point that is off screen.
            if (!HudRenderUtil.canSeeOnScreen(ctx, v1, tickDelta) || !HudRenderUtil.canSeeOnScreen(ctx, v2, tickDelta)) {
                continue;
            }

            Vector2d screenPos1 = HudRenderUtil.getAlwaysOnScreenPos(ctx, v1, tickDelta);
            Vector2d screenPos2 = HudRenderUtil.getAlwaysOnScreenPos(ctx, v2, tickDelta);
            // Screen positions are divided by the GUI scale to get draw coordinates.
            float scaleFactor = ClientContext.getScaleFactor(ctx);
            float x1 = (float)(screenPos1.x / scaleFactor);
            float y1 = (float)(screenPos1.y / scaleFactor);
            float x2 = (float)(screenPos2.x / scaleFactor);
            float y2 = (float)(screenPos2.y / scaleFactor);

            HudRenderUtil.drawLine(drawContext, new class_241(x1, y1), new class_241(x2, y2), -1, -1, 1.0f);
        }
    }

    private void onParticle(ClientContext ctx, class_2675 packet) {
        if (!newParticle) {
            return;
        }

        // Only packets whose type equals class_2398.field_11223, whose method_11545 is 2 and whose
        // method_11543 is exactly -0.5f are used.
        if (!(packet.method_11551().method_10295().equals(class_2398.field_11223) && packet.method_11545() == 2 && packet.method_11543() == -0.5f)) {
            return;
        }

        Vector3d currParticlePos = new Vector3d(packet.method_11544(), packet.method_11547(), packet.method_11546());
        Vector3d playerEyePos = new Vector3d(ctx.player.method_23317(), ctx.player.method_23320(), ctx.player.method_23321());

        // The first point must lie within 5 blocks of the player position built above, which
        // anchors the chain near the player.
        if (particlePosBuffer.isEmpty()) {
            if (currParticlePos.distance(playerEyePos) < 5.0) {
                particlePosBuffer.add(currParticlePos);
            }
            return;
        }

        double distanceToLast = particlePosBuffer.getLast().distance(currParticlePos);
        // Each later point must lie within 3 blocks of the previous one, and a distance of exactly
        // 0 counts as a duplicate and is dropped.
        if (distanceToLast > 3.0 || distanceToLast == 0.0) {
            return;
        }

        particlePosBuffer.add(currParticlePos);
        // A cubic has four coefficients, so eight points make the least-squares fit
        // overdetermined.
        if (particlePosBuffer.size() < 8) {
            return;
        }

        // fit a cubic per axis over the particle index
        PolynomialCurveFitter xFitter = PolynomialCurveFitter.create(3);
        PolynomialCurveFitter yFitter = PolynomialCurveFitter.create(3);
        PolynomialCurveFitter zFitter = PolynomialCurveFitter.create(3);
        WeightedObservedPoints xPoints = new WeightedObservedPoints();
        WeightedObservedPoints yPoints = new WeightedObservedPoints();
        WeightedObservedPoints zPoints = new WeightedObservedPoints();
        // The index t, not time, is the x value of each observation.
        for (int t = 0; t < particlePosBuffer.size(); t++) {
            Vector3d p = particlePosBuffer.get(t);
            xPoints.add(t, p.x);
            yPoints.add(t, p.y);
            zPoints.add(t, p.z);
        }

        double[] xCoeffs = xFitter.fit(xPoints.toList());
        double[] yCoeffs = yFitter.fit(yPoints.toList());
        double[] zCoeffs = zFitter.fit(zPoints.toList());
        xFunction = new PolynomialFunction(xCoeffs);
        yFunction = new PolynomialFunction(yCoeffs);
        zFunction = new PolynomialFunction(zCoeffs);

        // Stops further collection, which leaves the fitted functions as the drawn curve.
        newParticle = false;
    }

    // ====== Events ======

    private static void onTest(ClientContext ctx) {
    }

    private static void onLeft(ClientContext ctx) {
    }

    private static void onRight(ClientContext ctx) {
    }

    // ====== TickStart ======

    @Override
    public void onClientTickStart(ClientContext ctx) {
        // Each handler fires once per press, only when its key is down now and was up at the
        // previous tick end.
        if (isTestKeyDown() && !testKeyDownPre) {
            onTest(ctx);
        }

        if (isLeftKeyDown() && !leftKeyDownPre) {
            onLeft(ctx);
        }

        if (isRightKeyDown() && !rightKeyDownPre) {
            onRight(ctx);
        }
    }

    // ====== TickEnd ======

    @Override
    public void onClientTickEnd(ClientContext ctx) {
        testKeyDownPre = isTestKeyDown();
        leftKeyDownPre = isLeftKeyDown();
        rightKeyDownPre = isRightKeyDown();
    }

    // ====== Key ======

    private static boolean isTestKeyDown() {
        return KeyBindManager.isKeyDown(TEST_KEY_CODE);
    }

    private static boolean isLeftKeyDown() {
        return KeyBindManager.isKeyDown(LEFT_KEY_CODE);
    }

    private static boolean isRightKeyDown() {
        return KeyBindManager.isKeyDown(RIGHT_KEY_CODE);
    }

    // ====== Registrars ======

    public ModTest() {
        // The handler stays registered for the life of this instance.
        SimpleEvents.PARTICLE.register(this::onParticle);
    }

    private static void openTestPanel(ModScreen scn) {
        // Centred panel, 300 wide and 15 high, holding one slider.
        ModPanel panel = scn.createPanel(ModScreen.InnerPosition.CENTER, 300, 15);
        panel.addDrawableChild(new ModDoubleSlider(
            300, class_2561.method_43470("t"), t, 0.0, 100.0, mappedValue -> t = mappedValue
        ));
        scn.addPanel(panel);
    }
}
