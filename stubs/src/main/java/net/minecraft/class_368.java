// Stand-in for Minecraft 1.21.8's Toast (net.minecraft.class_368); not the game.
package net.minecraft;

public interface class_368 {
	/**
	 * describe exists only in this stub. The game's Toast has no such method.
	 */
	String describe();
}
