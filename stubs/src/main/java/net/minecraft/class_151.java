// Stand-in for Minecraft 1.21.8's InvalidIdentifierException (net.minecraft.class_151); not the game.
package net.minecraft;

public class class_151 extends RuntimeException {
	public class_151(String message) {
		super(message);
	}
}
