// Stand-in for Minecraft 1.21.8's Inventory (net.minecraft.class_1263); not the game.
package net.minecraft;

public interface class_1263 {
	class_1799 method_5438(int slot);

	void setStack(int slot, class_1799 stack);

	int size();
}
