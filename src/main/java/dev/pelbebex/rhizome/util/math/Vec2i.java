/*
 * A mutable pair of ints that can be summed in place, reset or made non-negative.
 */
package dev.pelbebex.rhizome.util.math;

public class Vec2i {

	/**
	 * Fields are public, so add or reset on ZERO alters the shared instance.
	 */
	public static final Vec2i ZERO = new Vec2i(0, 0);

	/**
	 * e.g. x direction, yaw
	 */
	public int m;
	/**
	 * e.g. y direction, pitch
	 */
	public int n;

	public Vec2i(int m, int n) {
		this.m = m;
		this.n = n;
	}

	public Vec2i() {
	}

	/**
	 * Math.abs(Integer.MIN_VALUE) stays negative, so that one value is not made positive.
	 */
	public void toFirstQuadrant() {
		m = Math.abs(m);
		n = Math.abs(n);
	}

	/**
	 * Adds in place; a sum beyond the int range wraps around.
	 */
	public void add(Vec2i v) {
		m += v.m;
		n += v.n;
	}

	public void reset() {
		m = 0;
		n = 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Vec2i vec) {
			return vec.m == this.m && vec.n == this.n;
		}
		return false;
	}

}
