// Stand-in for Minecraft 1.21.8's BlockView (net.minecraft.class_1922); not the game.
package net.minecraft;

public interface class_1922 {
	class_3965 method_17742(class_3959 context);
}
