// Stand-in for Minecraft 1.21.8's ColorHelper (net.minecraft.class_9848); not the game.
package net.minecraft;

public class class_9848 {
	/** Scales the red, green and blue channels; alpha is kept. */
	public static int method_61321(int argb, float scale) {
		// Unlike the game, the channels are not clamped to 255, so a scale above 1 spills into the
		// neighbouring channel.
		int r = (int) ((argb >> 16 & 0xFF) * scale), g = (int) ((argb >> 8 & 0xFF) * scale), b = (int) ((argb & 0xFF) * scale);
		return argb & 0xFF000000 | r << 16 | g << 8 | b;
	}
}
