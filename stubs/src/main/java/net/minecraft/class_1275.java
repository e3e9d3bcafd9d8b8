// Stand-in for Minecraft 1.21.8's Nameable (net.minecraft.class_1275); not the game.
package net.minecraft;

public interface class_1275 {
	class_2561 method_5797();

	default boolean method_16914() {
		return method_5797() != null;
	}
}
