/*
 * A mutable pair of ints held in public fields m and n.
 */
package dev.pelbebex.rhizome.util.math;

public class SimpleVec2i {

	public int m;
	public int n;

	public SimpleVec2i(int m, int n) {
		this.m = m;
		this.n = n;
	}

}
