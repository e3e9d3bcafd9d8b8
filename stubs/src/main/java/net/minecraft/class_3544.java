// Stand-in for Minecraft 1.21.8's StringHelper (net.minecraft.class_3544); not the game.
package net.minecraft;

public class class_3544 {
	/** Chat lines are cut at 256 characters. */
	public static String method_43681(String text) {
		return text.length() > 256 ? text.substring(0, 256) : text;
	}
}
