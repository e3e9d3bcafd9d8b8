// Stand-in for Minecraft 1.21.8's ClientCommonPacketListener (net.minecraft.class_8705); not the game.
package net.minecraft;

/**
 * Declares a single handler, unlike the game's listener, which declares many more packet handlers.
 */
public interface class_8705 extends class_2547 {
	void method_52783(class_6373 packet);
}
