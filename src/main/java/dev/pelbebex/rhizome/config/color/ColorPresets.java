/*
 * Groups named color values as static int constants, with no behavior of its own.
 */
package dev.pelbebex.rhizome.config.color;

public class ColorPresets {
    public static final int BLACK = -16777216;
    /**
     * MAGENTA equals LIGHT_PURPLE and LIME equals GREEN. A stored int matching one of these can't
     * be mapped back to a single name, and a switch using both constants of a pair as case labels
     * won't compile.
     */
    public static final int MAGENTA = -43521;
    public static final int ORANGE = -32944;
    public static final int LIME = -11141291;
    public static final int DARK_BLUE = -16777046;
    public static final int DARK_GREEN = -16733696;
    public static final int DARK_AQUA = -16733526;
    public static final int DARK_RED = -5636096;
    public static final int DARK_PURPLE = -5635926;
    public static final int GOLD = -22016;
    public static final int GRAY = -5592406;
    public static final int DARK_GRAY = -11184811;
    public static final int BLUE = -11184641;
    public static final int GREEN = -11141291;
    public static final int AQUA = -11141121;
    public static final int RED = -43691;
    public static final int LIGHT_PURPLE = -43521;
    public static final int YELLOW = -171;
    public static final int WHITE = -1;
    public static final int PINK = -21846;
    public static final int BROWN = -2987746;
}
