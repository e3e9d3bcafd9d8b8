/*
 * Helpers for ARGB integers and § formatting codes. They build gradients between two colours, turn
 * user-typed & codes into §, and make a preview text that shows every code in its own style.
 */
package dev.pelbebex.rhizome.util.color;

import java.awt.Color;

import net.minecraft.class_2561;

public class ColorUtil {
    /**
     * Holds exactly the codes that parseFormat accepts, in the order the preview shows them.
     */
    private static final String FORMAT_CODES = "0123456789abcdefklmnor";

    /**
     * Keeps the alpha channel, so 0x80FF0000 gives a half-transparent red.
     */
    public static Color color(int argb) {
        return new Color(argb, true);
    }

    /**
     * count ARGB values from "from" to "to", both ends included. Each channel, alpha too, is
     * interpolated on its own and rounded.
     */
    public static int[] gradient(int from, int to, int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // With count 1, t is 0 and the single entry equals from. A count of 0 returns an empty
            // array, and a negative count throws NegativeArraySizeException.
            double t = count == 1 ? 0 : (double) i / (count - 1);
            for (int shift = 0; shift < 32; shift += 8) {
                int fromChannel = from >>> shift & 0xFF;
                int toChannel = to >>> shift & 0xFF;
                // Example: gradient(0xFF000000, 0xFFFFFFFF, 3) gives a middle channel of 127.5,
                // which rounds to 128, so the middle entry is 0xFF808080.
                result[i] |= (int) Math.round(fromChannel + (toChannel - fromChannel) * t) << shift;
            }
        }
        return result;
    }

    public static String style(String code) {
        return "§" + code;
    }

    public static String style(char code) {
        return "§" + code;
    }

    /**
     * Text fields cannot take §, so users type &; "&aHi" becomes "§aHi". An & before any other
     * character stays.
     */
    public static String parseFormat(String text) {
        // Upper-case codes also match and keep their case, so "&A" becomes "§A".
        return text.replaceAll("(?i)&([0-9a-fk-or])", "§$1");
    }

    /**
     * Every code as "&x" drawn in its own style, reset after each one.
     */
    public static class_2561 getFormatCodePreview() {
        StringBuilder sb = new StringBuilder();
        for (char code : FORMAT_CODES.toCharArray()) {
            // The reset after each code stops a colour or a style such as bold from carrying into
            // the next entry.
            sb.append(style(code)).append('&').append(code).append(style('r')).append(' ');
        }
        // trim drops the space left after the last entry.
        return class_2561.method_43470(sb.toString().trim());
    }
}
