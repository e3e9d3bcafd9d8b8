// Stand-in for Minecraft 1.21.8's SimpleInventory (net.minecraft.class_1277); not the game.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
	private final class_1799[] stacks;

	public class_1277(int size) {
		stacks = new class_1799[size];
		Arrays.fill(stacks, class_1799.EMPTY);
	}

	@Override
	public class_1799 method_5438(int slot) {
		// Out-of-range slots throw here; the game gives EMPTY.
		return stacks[slot];
	}

	@Override
	public void setStack(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

	@Override
	public int size() {
		return stacks.length;
	}
}
