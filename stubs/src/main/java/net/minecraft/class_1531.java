// Stand-in for Minecraft 1.21.8's ArmorStandEntity (net.minecraft.class_1531); not the game.
package net.minecraft;

public class class_1531 extends class_1309 {
	public class_1531(class_1937 world) {
		super("armor_stand", world);
	}

	@Override
	public float getHeight() {
		return 1.975F;
	}
}
