// Stand-in for Minecraft 1.21.8's Vec3d (net.minecraft.class_243); not the game.
package net.minecraft;

import org.joml.Vector3f;

public class class_243 implements class_2374 {
	public static final class_243 ZERO = new class_243(0, 0, 0);
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243(org.joml.Vector3fc v) {
		this(v.x(), v.y(), v.z());
	}

	public class_243 method_1019(class_243 v) {
		return method_1031(v.field_1352, v.field_1351, v.field_1350);
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	public class_243 method_1020(class_243 v) {
		return method_1031(-v.field_1352, -v.field_1351, -v.field_1350);
	}

	public class_243 method_1021(double f) {
		return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
	}

	public double method_1022(class_243 v) {
		double dx = v.field_1352 - field_1352, dy = v.field_1351 - field_1351, dz = v.field_1350 - field_1350;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public Vector3f method_46409() {
		return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350);
	}

	@Override
	public double method_10216() {
		return field_1352;
	}

	@Override
	public double method_10214() {
		return field_1351;
	}

	@Override
	public double method_10215() {
		return field_1350;
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and NaN never matches itself; the game's Vec3d
		// compares each axis with Double.compare.
		return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
	}

	@Override
	public String toString() {
		return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
	}
}
