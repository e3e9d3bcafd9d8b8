// Stand-in for Minecraft 1.21.8's StringVisitable (net.minecraft.class_5348); not the game.
package net.minecraft;

public interface class_5348 {
	String getString();
}
