/*
 * Creates an int array of a given size with every element set to one value.
 */
package dev.pelbebex.rhizome.util;

import java.util.Arrays;

public class ArrayUtil {
    public static int[] intArray(int size, int init) {
        int[] array = new int[size];
        Arrays.fill(array, init);
        return array;
    }
}
