// Stand-in for Minecraft 1.21.8's MathHelper (net.minecraft.class_3532); not the game.
package net.minecraft;

public class class_3532 {
	public static double method_15350(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int method_15386(float value) {
		return (int) Math.ceil(value);
	}
}
