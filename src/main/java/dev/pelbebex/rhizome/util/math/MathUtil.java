/*
 * Shared number formats: DF_2 prints up to two decimals (1.5 → "1.5"), DF_2_0 always two (1.5 →
 * "1.50"), CURRENCY_FORMAT adds grouping (1234.5 → "1,234.5").
 */
package dev.pelbebex.rhizome.util.math;

import java.text.DecimalFormat;

public class MathUtil {

	public static final DecimalFormat DF_2 = new DecimalFormat("#.##");
	public static final DecimalFormat DF_2_0 = new DecimalFormat("0.00");
	public static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("#,###.##");

}
