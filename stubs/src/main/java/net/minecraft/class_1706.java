// Stand-in for Minecraft 1.21.8's AnvilScreenHandler (net.minecraft.class_1706); not the game: the
// two inputs and the result, above the player's inventory.
package net.minecraft;

public class class_1706 extends class_1703 {
	public class_1706(int syncId, class_1661 playerInventory) {
		super(syncId);
		class_1277 inputs = new class_1277(3);
		addSlot(new class_1735(inputs, 0, 27, 47));
		addSlot(new class_1735(inputs, 1, 76, 47));
		addSlot(new class_1735(inputs, 2, 134, 47));
		addPlayerSlots(playerInventory, 8, 84);
	}
}
