// Stand-in for Minecraft 1.21.8's FishingBobberEntity (net.minecraft.class_1536); not the game.
package net.minecraft;

public class class_1536 extends class_1297 {
	private final class_1657 owner;

	public class_1536(class_1937 world, class_1657 owner) {
		super("fishing_bobber", world);
		this.owner = owner;
	}

	public class_1657 method_6947() {
		return owner;
	}

	@Override
	public float getHeight() {
		return 0.25F;
	}
}
