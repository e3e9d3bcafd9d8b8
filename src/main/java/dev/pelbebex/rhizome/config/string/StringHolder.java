/*
 * Mutable holder for a String, so one value can be shared by reference and replaced in place; new
 * holders start as the empty string.
 */
package dev.pelbebex.rhizome.config.string;

import java.util.Arrays;

public class StringHolder {

    /**
     * Each slot gets its own new holder, so changing one element's str never changes another;
     * length 0 gives an empty array.
     */
    public static StringHolder[] of(int length) {
        StringHolder[] arr = new StringHolder[length];
        Arrays.setAll(arr, i -> new StringHolder());
        return arr;
    }

    public String str;

    public StringHolder() {
        this.str = "";
    }

    public StringHolder(String str) {
        this.str = str;
    }

    public boolean equals(Object obj) {
        if (obj instanceof StringHolder holder) {
            return this.str.equals(holder.str);
        }
        return false;
    }

    public String toString() {
        return this.str;
    }
}
