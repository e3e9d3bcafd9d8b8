// Stand-in for Minecraft 1.21.8's ScreenHandlerSlotUpdateS2CPacket (net.minecraft.class_2653); not the game.
package net.minecraft;

public class class_2653 implements class_2596<class_2602> {
	private final int syncId;
	private final int slot;
	private final class_1799 stack;

	/**
	 * The revision is dropped here; the game's packet keeps it.
	 */
	public class_2653(int syncId, int revision, int slot, class_1799 stack) {
		this.syncId = syncId;
		this.slot = slot;
		this.stack = stack;
	}

	public int getSyncId() {
		return syncId;
	}

	public int method_11450() {
		return slot;
	}

	public class_1799 method_11449() {
		return stack;
	}

	@Override
	public void apply(class_2602 listener) {
		listener.method_11109(this);
	}
}
