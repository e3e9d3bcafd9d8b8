/*
 * Estimates a target point from a trail of particle positions. Each coordinate is fitted with a
 * cubic in the particle index t. The trail is then projected onto the direction of the cubic
 * terms, and the curve points where that projected position stops changing become candidates. Of
 * those, the one farther from the player is returned. Any exception, such as a failed fit, yields
 * the zero vector.
 */
package dev.pelbebex.rhizome.module.modules.skyblock.diana;

import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.List;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math3.fitting.PolynomialCurveFitter;
import org.apache.commons.math3.fitting.WeightedObservedPoints;
import org.joml.Vector3d;

public class BurrowDeducer {
    public static Vector3d deduceBurrow(ClientContext ctx, List<Vector3d> particles){
        try {
            // The degree is 3. commons-math returns coefficients lowest power first, so index 3
            // holds the t³ term used below.
            PolynomialCurveFitter xFitter = PolynomialCurveFitter.create(3);
            PolynomialCurveFitter yFitter = PolynomialCurveFitter.create(3);
            PolynomialCurveFitter zFitter = PolynomialCurveFitter.create(3);

            WeightedObservedPoints xPoints = new WeightedObservedPoints();
            WeightedObservedPoints yPoints = new WeightedObservedPoints();
            WeightedObservedPoints zPoints = new WeightedObservedPoints();

            // List order serves as the time parameter, so particles must be passed in the order
            // they arrived.
            for (int t = 0; t < particles.size(); t++) {
                Vector3d p = particles.get(t);
                xPoints.add(t, p.x);
                yPoints.add(t, p.y);
                zPoints.add(t, p.z);
            }

            double[] xCoeffs = xFitter.fit(xPoints.toList());
            double[] yCoeffs = yFitter.fit(yPoints.toList());
            double[] zCoeffs = zFitter.fit(zPoints.toList());

            PolynomialFunction xFunction = new PolynomialFunction(xCoeffs);
            PolynomialFunction yFunction = new PolynomialFunction(yCoeffs);
            PolynomialFunction zFunction = new PolynomialFunction(zCoeffs);

            // For large |t| the cubic terms dominate, so this vector points along the direction
            // the trail heads far from its middle.
            Vector3d asymptoteVector = new Vector3d(xCoeffs[3], yCoeffs[3], zCoeffs[3]);

            // Assuming the particles always start way back behind the y-intercept:
            double t0 = -100.0;
            Vector3d startPos = new Vector3d(xFunction.value(t0), yFunction.value(t0), zFunction.value(t0));

            double[] wCoeffs = new double[4];

            // The clones leave the fitted coefficients untouched for xFunction and the others,
            // which still evaluate the original curve.
            double[] xCoeffs_ = xCoeffs.clone();
            double[] yCoeffs_ = yCoeffs.clone();
            double[] zCoeffs_ = zCoeffs.clone();

            xCoeffs_[0] -= startPos.x;
            yCoeffs_[0] -= startPos.y;
            zCoeffs_[0] -= startPos.z;

            for (int i=0; i<xCoeffs_.length; i++) { xCoeffs_[i] *= asymptoteVector.x; }
            for (int i=0; i<yCoeffs_.length; i++) { yCoeffs_[i] *= asymptoteVector.y; }
            for (int i=0; i<zCoeffs_.length; i++) { zCoeffs_[i] *= asymptoteVector.z; }

            // w(t) is the dot product of P(t) − startPos with the direction, divided by the
            // direction's squared length: how far the curve has moved along that direction. Only
            // index 0 was shifted, so wCoeffs[3] is exactly 1.
            for (int i=0; i<wCoeffs.length; i++) { wCoeffs[i] = (xCoeffs_[i] + yCoeffs_[i] + zCoeffs_[i]) / asymptoteVector.lengthSquared(); }


            // Quadratic formula:
            double a = wCoeffs[3] * 3;
            // a, b and c are the coefficients of w'(t) = 3w₃t² + 2w₂t + w₁, so a is 3. For
            // example, w₂ = 0 and w₁ = −3 give delta = 36 and roots t = 1 and t = −1.
            double b = wCoeffs[2] * 2;
            double c = wCoeffs[1] * 1;

            double delta = (b * b) - (4 * a * c);

            // No real roots: make both equal the vertex value
            double t1;
            double t2;
            // A negative discriminant means w' is never zero. In that case the vertex −b/2a, where
            // w' is smallest, is used for both candidates.
            if (delta < 0) {
                t1 = (-b) / (2 * a);
                t2 = (-b) / (2 * a);
            } else {
                t1 = (-b + Math.sqrt(delta)) / (2 * a);
                t2 = (-b - Math.sqrt(delta)) / (2 * a);
            }


            // Select the point farther from the player
            Vector3d p1 = new Vector3d(xFunction.value(t1), yFunction.value(t1), zFunction.value(t1));
            Vector3d p2 = new Vector3d(xFunction.value(t2), yFunction.value(t2), zFunction.value(t2));
            Vector3d playerPos = new Vector3d(ctx.player.method_23317(), ctx.player.method_23318(), ctx.player.method_23321());

            double d1 = p1.distance(playerPos);
            double d2 = p2.distance(playerPos);

            return d1 > d2 ? p1 : p2;
        } catch (Exception ignored) {
            // Returns (0,0,0) rather than null, so callers always get a vector; DianaBurrow then
            // marks a block near the origin.
            return new Vector3d();
        }
    }
}
