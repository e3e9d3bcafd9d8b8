// Stand-in for Minecraft 1.21.8's FishingBobberEntityState (net.minecraft.class_10026); not the game.
package net.minecraft;

public class class_10026 extends class_10017 {
	public class_243 field_53370 = class_243.ZERO;
}
