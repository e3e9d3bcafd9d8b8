// Stand-in for Minecraft 1.21.8's TooltipType (net.minecraft.class_1836); not the game.
package net.minecraft;

public interface class_1836 {
	class_1836 BASIC = new class_1836() {
	};
}
