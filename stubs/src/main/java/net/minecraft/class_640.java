// Stand-in for Minecraft 1.21.8's PlayerListEntry (net.minecraft.class_640); not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
	private final GameProfile profile;

	public class_640(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile method_2966() {
		return profile;
	}

	public class_8685 method_52810() {
		// Always one default skin; the game uses the profile's own.
		return new class_8685(class_2960.method_60656("textures/entity/player/wide/steve.png"));
	}
}
