// Stand-in for Minecraft 1.21.8's ScreenHandler (net.minecraft.class_1703); not the game: its slots,
// the stack on the cursor, and the listeners told of each slot change. Clicks apply as in the game
// for picking up and swapping with the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final int syncId;
	public final List<class_1735> slots = new ArrayList<>();
	private final List<class_1712> listeners = new ArrayList<>();
	private class_1799 cursorStack = class_1799.EMPTY;

	protected class_1703(int syncId) {
		this.syncId = syncId;
	}

	protected void addSlot(class_1735 slot) {
		slot.field_7874 = slots.size();
		slots.add(slot);
	}

	protected void addPlayerSlots(class_1661 inventory, int left, int top) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) addSlot(new class_1735(inventory, col + row * 9 + 9, left + col * 18, top + row * 18));
		}
		for (int col = 0; col < 9; col++) addSlot(new class_1735(inventory, col, left + col * 18, top + 58));
	}

	public void addListener(class_1712 listener) {
		listeners.add(listener);
	}

	public class_1735 method_7611(int index) {
		return slots.get(index);
	}

	public class_1799 method_34255() {
		return cursorStack;
	}

	public void setStackInSlot(int slot, class_1799 stack) {
		slots.get(slot).setStack(stack);
		for (class_1712 listener : listeners) listener.method_7635(this, slot, stack);
	}

	public void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		if (slotIndex < 0 || slotIndex >= slots.size()) return;
		class_1735 slot = slots.get(slotIndex);
		// Only hotbar SWAP and PICKUP act here; the game handles every action type.
		if (actionType == class_1713.field_7791 && button >= 0 && button < 9) {
			class_1661 inventory = player.method_31548();
			class_1799 hotbar = inventory.method_5438(button);
			inventory.setStack(button, slot.getStack());
			slot.setStack(hotbar);
		} else if (actionType == class_1713.field_7790) {
			// Exchanges slot and cursor regardless of button; the game merges matching stacks and
			// splits on right click.
			class_1799 taken = slot.getStack();
			slot.setStack(cursorStack);
			cursorStack = taken;
		}
	}
}
