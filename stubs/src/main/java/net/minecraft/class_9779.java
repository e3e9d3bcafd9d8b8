// Stand-in for Minecraft 1.21.8's RenderTickCounter (net.minecraft.class_9779); not the game.
package net.minecraft;

public interface class_9779 {
	float method_60637(boolean ignoreFreeze);
}
