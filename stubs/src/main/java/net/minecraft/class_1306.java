// Stand-in for Minecraft 1.21.8's Arm (net.minecraft.class_1306); not the game.
package net.minecraft;

public enum class_1306 {
	field_6182, field_6183
}
