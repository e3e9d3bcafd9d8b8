// Stand-in for Minecraft 1.21.8's PlayerEntity (net.minecraft.class_1657); not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	private final GameProfile profile;
	/**
	 * A plain field here; the game keeps sprinting as a synced entity flag.
	 */
	private boolean sprinting;
	public final class_1723 playerScreenHandler = new class_1723(inventory);
	public class_1703 currentScreenHandler = playerScreenHandler;

	public class_1657(class_1937 world, GameProfile profile) {
		super("player", world);
		this.profile = profile;
	}

	public GameProfile getGameProfile() {
		return profile;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_1799 method_6047() {
		return inventory.getSelectedStack();
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}
}
