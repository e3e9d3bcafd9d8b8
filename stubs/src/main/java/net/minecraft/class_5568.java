// Stand-in for Minecraft 1.21.8's EntityLike (net.minecraft.class_5568); not the game.
package net.minecraft;

public interface class_5568 {
	class_2338 method_24515();
}
