/*
 * A mutable pair of doubles with length, absolute-value and equality helpers.
 */
package dev.pelbebex.rhizome.util.math;

public class Vec2d {

	/**
	 * Fields are public, so changing ZERO changes it for every user.
	 */
	public static final Vec2d ZERO = new Vec2d(0, 0);

	/**
	 * e.g. x direction, yaw
	 */
	public double m;
	/**
	 * e.g. y direction, pitch
	 */
	public double n;

	public Vec2d(double m, double n) {
		this.m = m;
		this.n = n;
	}

	/**
	 * Leaves both fields at 0.0.
	 */
	public Vec2d() {
	}

	public double length() {
		return Math.sqrt(m * m + n * n);
	}

	public void toFirstQuadrant() {
		m = Math.abs(m);
		n = Math.abs(n);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Vec2d vec) {
			// Uses ==, so 0.0 equals -0.0 and a NaN field never equals anything.
			return vec.m == this.m && vec.n == this.n;
		}
		return false;
	}

}
