package dev.pelbebex.rhizome.util.math;

import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_243;

public class RotationUtil {

	/**
	 * Unit look vector from yaw and pitch in degrees. Yaw 0 faces +Z and positive pitch looks
	 * down; e.g. (90, 0) gives (-1, 0, 0).
	 */
	public static class_243 getRotationVec(double yaw, double pitch) {
		final double pitchRad = Math.toRadians(pitch);
		final double yawRadNeg = -Math.toRadians(yaw);
		final double cosYaw = Math.cos(yawRadNeg);
		final double sinYaw = Math.sin(yawRadNeg);
		final double cosPitch = Math.cos(pitchRad);
		final double sinPitch = Math.sin(pitchRad);
		return new class_243(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	/**
	 * @return the player's yaw in range (-180°, 180°]
	 */
	public static double getYawDisplay(ClientContext ctx, float tickDelta) {
		return getYawDisplay(ctx.player.method_5705(tickDelta));
	}

	/**
	 * @return the yaw in range (-180°, 180°]
	 */
	public static double getYawDisplay(double yaw) {
		// After wrapping to [0, 360), values above 180 fold down: 270 becomes -90, and 180 stays
		// 180.
		yaw = clampYaw(yaw);
		return yaw > 180 ? yaw - 360 : yaw;
	}

	public static Facing getFacing(ClientContext ctx, float tickDelta) {
		return getFacing(ctx.player.method_5705(tickDelta));
	}

	/**
	 * @param yaw in any range
	 * @return Minecraft facing
	 */
	public static Facing getFacing(double yaw) {
		yaw = clampYaw(yaw);

		// Each facing covers 90°. A boundary belongs to the next range up; e.g. 45 is X_NEG, and
		// 315 is Z_POS.
		if ((yaw >= 0 && yaw < 45) || (yaw >= 315 && yaw < 360)) {
			return Facing.Z_POS;
		} else if (yaw >= 45 && yaw < 135) {
			return Facing.X_NEG;
		} else if (yaw >= 135 && yaw < 225) {
			return Facing.Z_NEG;
		} else {
			return Facing.X_POS;
		}
	}

	/**
	 * Yaw and pitch in degrees looking from origin toward target, matching getRotationVec. A
	 * target offset of (-1, 0, 0) gives yaw 90 and pitch 0.
	 */
	public static Vec2d getAttitudeAngles(class_243 origin, class_243 target) {
		final double dx = target.field_1352 - origin.field_1352;
		final double dy = target.field_1351 - origin.field_1351;
		final double dz = target.field_1350 - origin.field_1350;

		final double yaw = Math.toDegrees(-Math.atan2(dx, dz));
		final double pitch = Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));

		return new Vec2d(yaw, pitch);
	}

	/**
	 * Clamps the yaw to [0, 360)
	 *
	 * @param yaw in any range
	 * @return a clamped yaw from 0 to 360
	 */
	public static double clampYaw(double yaw) {
		// Java's % keeps the dividend's sign, so -90 % 360 is -90 and needs the +360 below; 720
		// gives 0.
		yaw %= 360.0;

		if (yaw < 0.0) {
			yaw += 360.0;
		}

		return yaw;
	}

	/**
	 * Clamps the pitch to [-90, 90]
	 *
	 * @param pitch in any range
	 * @return a clamped pitch from -90° to 90°
	 */
	public static double clampPitch(double pitch) {
		return Math.max(-90.0, Math.min(90.0, pitch));
	}

	/**
	 * Angle in radians in [0, π], or NaN if either vector has zero length.
	 */
	public static double includedAngleVecRad(class_243 v1, class_243 v2) {
		double dotProduct = (v1.field_1352 * v2.field_1352) + (v1.field_1351 * v2.field_1351) + (v1.field_1350 * v2.field_1350);

		double mag1Sq = (v1.field_1352 * v1.field_1352) + (v1.field_1351 * v1.field_1351) + (v1.field_1350 * v1.field_1350);
		double mag2Sq = (v2.field_1352 * v2.field_1352) + (v2.field_1351 * v2.field_1351) + (v2.field_1350 * v2.field_1350);

		if (mag1Sq == 0 || mag2Sq == 0) {
			// angle undefined for zero-length vector
			return Double.NaN;
		}

		double magProduct = Math.sqrt(mag1Sq * mag2Sq);
		// Rounding can push the ratio slightly past ±1, where acos returns NaN.
		double normalizedDot = Math.max(-1, Math.min(1, dotProduct / magProduct)); // force dot into [-1, 1]

		return Math.acos(normalizedDot);
	}

	/**
	 * Each (m, n) in degrees becomes a unit vector with n as the elevation. Equal pairs give 0.
	 */
	public static double includedAngleAttitudeRad(Vec2d a1, Vec2d a2) {
		double r1 = Math.cos(Math.toRadians(a1.n));
		double r2 = Math.cos(Math.toRadians(a2.n));

		class_243 v1 = new class_243(r1 * Math.cos(Math.toRadians(a1.m)), r1 * Math.sin(Math.toRadians(a1.m)), Math.sin(Math.toRadians(a1.n)));
		class_243 v2 = new class_243(r2 * Math.cos(Math.toRadians(a2.m)), r2 * Math.sin(Math.toRadians(a2.m)), Math.sin(Math.toRadians(a2.n)));

		return includedAngleVecRad(v1, v2);
	}

	/**
	 * <pre>
	 * 359, 1 -> 2
	 * 186, 702 -> 156
	 * </pre>
	 *
	 * @param yaw1 to
	 * @param yaw2 from
	 * @return the included angle between two angle values in range from 0 to 180.
	 */
	public static double includedAngleYawDeg(double yaw1, double yaw2) {
		return Math.abs(relativeAngleDiffDeg(yaw1, yaw2));
	}

	/**
	 * @param pitch1 to pitch
	 * @param pitch2 from pitch
	 * @return the included angle between two angle values in range from 0 to 180.
	 */
	public static double includedAnglePitchDeg(double pitch1, double pitch2) {
		// Both pitches are clamped first, so the result lies in [0, 180].
		return Math.abs(clampPitch(pitch1) - clampPitch(pitch2));
	}

	public static double relativeAngleDiffDeg(double degTo, double degFrom) {
		// Signed shortest difference in [-180, 180). From 359 to 1 gives 2, from 1 to 359 gives
		// -2, and opposite directions give -180.
		return ((degTo - degFrom) % 360 + (360 * 1.5)) % 360 - 180;
	}

	/**
	 * A half-turn difference reads as -180, so it returns -1.
	 */
	public static int getRotationDir(double yawTo, double yawFrom) {
		double delta = relativeAngleDiffDeg(yawTo, yawFrom);
		if (delta > 0) return 1;
		if (delta < 0) return -1;
		return 0;
	}

	/**
	 * toString gives the axis letter and getSign the sign.
	 */
	public enum Facing {
		X_POS,
		Z_POS,
		X_NEG,
		Z_NEG;

		@Override
		public String toString() {
			return switch (this) {
				case X_POS, X_NEG -> "X";
				case Z_POS, Z_NEG -> "Z";
			};
		}

		public String getSign() {
			return switch (this) {
				case X_POS, Z_POS -> "+";
				case X_NEG, Z_NEG -> "-";
			};
		}
	}

}
