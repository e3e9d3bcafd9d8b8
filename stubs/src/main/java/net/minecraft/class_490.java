// Stand-in for Minecraft 1.21.8's InventoryScreen (net.minecraft.class_490); not the game.
package net.minecraft;

public class class_490 extends class_10260<class_1723> {
	public class_490(class_1657 player) {
		super(player.playerScreenHandler, class_2561.method_43471("container.crafting"));
	}
}
