// Stand-in for Minecraft 1.21.8's ScreenHandlerListener (net.minecraft.class_1712); not the game.
package net.minecraft;

public interface class_1712 {
	void method_7635(class_1703 handler, int slotId, class_1799 stack);
}
