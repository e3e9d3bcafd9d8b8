// Stand-in for Minecraft 1.21.8's Packet (net.minecraft.class_2596); not the game.
package net.minecraft;

public interface class_2596<T extends class_2547> {
	void apply(T listener);
}
