// Stand-in for Minecraft 1.21.8's SignEditScreen (net.minecraft.class_498); not the game.
package net.minecraft;

public class class_498 extends class_7743 {
	public class_498(class_8242 text) {
		super(text);
	}
}
