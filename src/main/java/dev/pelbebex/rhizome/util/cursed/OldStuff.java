/*
 * Holds older drawing and screen-projection helpers. Text drawing draws a copy offset by one unit
 * in a darker shadow colour, then the text itself, through drawCenteredText. The projection maps a
 * world position to pixel coordinates. It moves the target into camera-relative space, turns it by
 * the camera's yaw and pitch, and measures its angle off the view axis. It then compares the
 * tangent of that angle with the tangent of half the field of view.
 */
package dev.pelbebex.rhizome.util.cursed;

import dev.pelbebex.rhizome.mixin.accessor.GameRendererInvoker;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.util.color.ModColor;
import dev.pelbebex.rhizome.util.math.RotationUtil;
import dev.pelbebex.rhizome.util.math.Vec2d;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4184;

import org.joml.Vector2d;

public class OldStuff {

	/**
	 * Each colour channel of the shadow keeps this fraction of the text colour's channel.
	 */
	private static final double BRIGHTNESS_MULTIPLIER = 0.25;

	/**
	 * The shadow pass runs first, so the main text is drawn over it.
	 */
	public static void drawCenteredTextWithShadow(class_332 drawContext, class_2561 text, double centerX, double centerY, int color, int shadowColor) {
		drawCenteredText(drawContext, text, centerX + 1, centerY + 1, shadowColor);
		drawCenteredText(drawContext, text, centerX, centerY, color);
	}

	public static void drawCenteredTextWithShadow(class_332 drawContext, class_2561 text, double centerX, double centerY, int color) {
		drawCenteredTextWithShadow(drawContext, text, centerX, centerY, color, getVanillaShadowColor(color));
	}

	// Currently draws nothing.
	public static void drawCenteredText(class_332 drawContext, class_2561 text, double centerX, double centerY, int color) {
	}

	/**
	 * Scales red, green and blue by 0.25 and truncates, keeping alpha unchanged; a channel of 255
	 * becomes (int) 63.75 = 63.
	 */
	public static int getVanillaShadowColor(int raw) {
		ModColor color = new ModColor(raw);
		int r = (int) (color.getR() * BRIGHTNESS_MULTIPLIER);
		int g = (int) (color.getG() * BRIGHTNESS_MULTIPLIER);
		int b = (int) (color.getB() * BRIGHTNESS_MULTIPLIER);
		return new ModColor(r, g, b, color.getA()).getValue();
	}

	/**
	 * Results above 1 in the per-axis fractions put the point beyond the screen edge rather than
	 * clamping it.
	 */
	public static ProjectResult project(ClientContext ctx, class_243 targetPos, float delta) {
		class_4184 cam = ctx.client.field_1773.method_19418();
		class_243 cameraPos = cam.method_19326();

		// Camera angles are negated and wrapped into [0, 360) degrees before conversion, so the
		// rotations below undo the camera's turn.
		final double dYawRad = Math.toRadians(RotationUtil.clampYaw(-cam.method_19330()));
		final double dPitchRad = Math.toRadians(RotationUtil.clampYaw(-cam.method_19329()));

		final double screenWidth = ctx.client.method_22683().method_4489();
		final double screenHeight = ctx.client.method_22683().method_4506();

		// Field of view in degrees, read through the mixin invoker for the current partial tick.
		final double rawFov = ((GameRendererInvoker) (ctx.client.field_1773)).rhizome$getFov(cam, delta, true);

		// Empirical fit from the degree value to a half vertical angle in radians; for rawFov 70
		// it gives about 1.2217 / 1.2887 ≈ 0.948.
		final double halfFovV = Math.toRadians(rawFov) / (0.92285 * Math.pow(Math.E, 0.0047699 * rawFov));
		// Widens the half angle by the aspect ratio through its tangent, so the horizontal edge
		// matches the vertical one on a non-square window.
		final double halfFovH = Math.atan(Math.tan(halfFovV) * screenWidth / screenHeight);

		// Target position relative to the camera.
		final class_243 translatedPos = new class_243(targetPos.field_1352 - cameraPos.field_1352, targetPos.field_1351 - cameraPos.field_1351, targetPos.field_1350 - cameraPos.field_1350);

		// Rotation in the x-z plane by the yaw angle; y is unchanged.
		class_243 yRotated = new class_243(
				translatedPos.field_1352 * Math.cos(dYawRad) - translatedPos.field_1350 * Math.sin(dYawRad),
				translatedPos.field_1351,
				translatedPos.field_1352 * Math.sin(dYawRad) + translatedPos.field_1350 * Math.cos(dYawRad)
		);

		// Rotation in the y-z plane by the pitch angle; x is unchanged.
		class_243 xRotated = new class_243(
				yRotated.field_1352,
				yRotated.field_1351 * Math.cos(dPitchRad) - yRotated.field_1350 * Math.sin(dPitchRad),
				yRotated.field_1351 * Math.sin(dPitchRad) + yRotated.field_1350 * Math.cos(dPitchRad)
		);

		// Placing z in the second slot and comparing with (0, 1, 0) measures the unsigned angle
		// between the view axis and the point, once horizontally (x, z) and once vertically (y,
		// z).
		final double dAngleH = RotationUtil.includedAngleVecRad(new class_243(0, 1, 0), new class_243(xRotated.field_1352, xRotated.field_1350, 0));
		final double dAngleV = RotationUtil.includedAngleVecRad(new class_243(0, 1, 0), new class_243(xRotated.field_1351, xRotated.field_1350, 0));

		// An angle of 0 gives 0 (centre) and an angle equal to the half FOV gives 1 (edge). From
		// 90° on, the tangent would blow up or flip sign, so the value is pinned at 1.
		double halfCenterPercentH = dAngleH >= Math.toRadians(90) ? 1 : Math.tan(dAngleH) / Math.tan(halfFovH);
		double halfCenterPercentV = dAngleH >= Math.toRadians(90) ? 1 : Math.tan(dAngleV) / Math.tan(halfFovV);

		// NaN appears when both components are zero and the angle helper has no defined angle; the
		// point is then placed at the edge.
		if (Double.isNaN(halfCenterPercentH)) {
			halfCenterPercentH = 1;
		}
		if (Double.isNaN(halfCenterPercentV)) {
			halfCenterPercentV = 1;
		}

		// The angles carry no sign, so the side of centre comes from the sign of x and y. Positive
		// values go left or up. A half-screen is half the width or height.
		Vec2d screenPosPercent = new Vec2d(
				xRotated.field_1352 > 0 ? 0.5 - halfCenterPercentH / 2 : 0.5 + halfCenterPercentH / 2,
				xRotated.field_1351 > 0 ? 0.5 - halfCenterPercentV / 2 : 0.5 + halfCenterPercentV / 2
		);

		// Turns the screen fractions into pixels, e.g. 0.25 of a 1920-wide window gives x = 480.
		return new ProjectResult(new Vector2d(screenWidth * screenPosPercent.m, screenHeight * screenPosPercent.n), rawFov, halfFovV);
	}

	/**
	 * Pixel position plus the FOV in degrees and the half vertical FOV in radians used to compute
	 * it.
	 */
	public record ProjectResult(Vector2d screenPos, double rawFov, double halfFovV) {
	}

}
