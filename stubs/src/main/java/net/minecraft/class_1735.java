// Stand-in for Minecraft 1.21.8's Slot (net.minecraft.class_1735); not the game.
package net.minecraft;

public class class_1735 {
	public final class_1263 inventory;
	private final int index;
	public final int x;
	public final int y;
	public int field_7874;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public class_1799 getStack() {
		return inventory.method_5438(index);
	}

	/**
	 * Skips the markDirty call the game's Slot makes after the write.
	 */
	public void setStack(class_1799 stack) {
		inventory.setStack(index, stack);
	}
}
