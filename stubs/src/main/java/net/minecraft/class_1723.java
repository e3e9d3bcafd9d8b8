// Stand-in for Minecraft 1.21.8's PlayerScreenHandler (net.minecraft.class_1723); not the game: slot
// 0 the crafting result, 1-4 the grid, 5-8 the armour (head first), 9-35 the inventory, 36-44 the
// hotbar, 45 the off hand, placed as in the game.
package net.minecraft;

public class class_1723 extends class_1703 {
	public class_1723(class_1661 inventory) {
		super(0);
		class_1277 crafting = new class_1277(5);
		addSlot(new class_1735(crafting, 0, 154, 28));
		for (int i = 0; i < 4; i++) addSlot(new class_1735(crafting, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
		for (int i = 0; i < 4; i++) addSlot(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
		addPlayerSlots(inventory, 8, 84);
		addSlot(new class_1735(inventory, 40, 77, 62));
	}
}
