/*
 * Builds an int array of the given length with every slot set to one value, e.g. intArray(3, -1)
 * gives {-1, -1, -1}.
 */
package dev.pelbebex.rhizome.util.array;

import java.util.Arrays;

public class ArrayUtil {
	
	public static int[] intArray(int size, int init) {
		int[] array = new int[size];
		Arrays.fill(array, init);
		return array;
	}
	
}
