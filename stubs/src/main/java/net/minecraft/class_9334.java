// Stand-in for Minecraft 1.21.8's DataComponentTypes (net.minecraft.class_9334); not the game.
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
	public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
	public static final class_9331<class_9290> field_49632 = new class_9331<>("minecraft:lore");
}
