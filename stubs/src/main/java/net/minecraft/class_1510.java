// Stand-in for Minecraft 1.21.8's EnderDragonEntity (net.minecraft.class_1510); not the game.
package net.minecraft;

public class class_1510 extends class_1309 {
	public class_1510(class_1937 world) {
		super("ender_dragon", world);
	}

	@Override
	public float getHeight() {
		return 8.0F;
	}
}
