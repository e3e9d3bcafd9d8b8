// Stand-in for Minecraft 1.21.8's LivingEntity (net.minecraft.class_1309); not the game.
package net.minecraft;

public class class_1309 extends class_1297 {
	public float field_6241;
	public float field_6259;
	private int handSwingTicks = -1;

	public class_1309(String type, class_1937 world) {
		super(type, world);
	}

	public class_1799 method_6047() {
		return class_1799.EMPTY;
	}

	private int method_6028() {
		// Always 6 here; the game adjusts it for Haste and Mining Fatigue.
		return 6;
	}

	/** Starts a swing of the main hand, unless one is in its first half. */
	public void swingHand() {
		if (handSwingTicks < 0 || handSwingTicks >= method_6028() / 2) handSwingTicks = 0;
	}

	public void tickHandSwing() {
		if (handSwingTicks >= 0 && ++handSwingTicks >= method_6028()) handSwingTicks = -1;
	}

	/** How far through its swing the hand is, 0 when it is not swinging. */
	public float getHandSwingProgress(float tickDelta) {
		return handSwingTicks < 0 ? 0.0F : (handSwingTicks + tickDelta) / method_6028();
	}
}
