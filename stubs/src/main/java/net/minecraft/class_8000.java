// Stand-in for Minecraft 1.21.8's TooltipPositioner (net.minecraft.class_8000); not the game.
package net.minecraft;

import org.joml.Vector2ic;

public interface class_8000 {
	Vector2ic getPosition(int screenWidth, int screenHeight, int x, int y, int width, int height);
}
