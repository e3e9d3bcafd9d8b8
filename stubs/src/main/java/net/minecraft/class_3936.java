// Stand-in for Minecraft 1.21.8's ScreenHandlerProvider (net.minecraft.class_3936); not the game.
package net.minecraft;

public interface class_3936<T extends class_1703> {
	T method_17577();
}
