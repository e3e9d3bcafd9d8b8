// Stand-in for Minecraft 1.21.8's PlayerInventory (net.minecraft.class_1661); not the game: slots
// 0-8 the hotbar, 9-35 the main inventory, 36-39 armour (feet to head), 40 the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
	private final class_1799[] stacks = new class_1799[41];
	private int selectedSlot;

	public class_1661() {
		Arrays.fill(stacks, class_1799.EMPTY);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.EMPTY;
	}

	@Override
	public void setStack(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

	@Override
	public int size() {
		return stacks.length;
	}

	public int getSelectedSlot() {
		return selectedSlot;
	}

	public void setSelectedSlot(int slot) {
		this.selectedSlot = slot;
	}

	public class_1799 getSelectedStack() {
		return stacks[selectedSlot];
	}
}
