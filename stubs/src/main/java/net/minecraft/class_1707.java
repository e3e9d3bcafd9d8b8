// Stand-in for Minecraft 1.21.8's GenericContainerScreenHandler (net.minecraft.class_1707); not the
// game: rows of nine container slots above the player's inventory, laid out as in the game.
package net.minecraft;

public class class_1707 extends class_1703 {
	private final int rows;

	public class_1707(int syncId, class_1661 playerInventory, int rows) {
		super(syncId);
		this.rows = rows;
		class_1277 inventory = new class_1277(rows * 9);
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < 9; col++) addSlot(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
		}
		addPlayerSlots(playerInventory, 8, 103 + (rows - 4) * 18);
	}

	public int method_17388() {
		return rows;
	}
}
