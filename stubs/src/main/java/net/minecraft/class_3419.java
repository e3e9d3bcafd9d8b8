// Stand-in for Minecraft 1.21.8's SoundCategory (net.minecraft.class_3419); not the game.
package net.minecraft;

public enum class_3419 {
	/**
	 * The game's enum has more categories.
	 */
	field_15250, field_15245, field_15248
}
