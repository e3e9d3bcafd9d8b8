// Stand-in for Minecraft 1.21.8's Position (net.minecraft.class_2374); not the game.
package net.minecraft;

public interface class_2374 {
	double method_10216();

	double method_10214();

	double method_10215();
}
