// Stand-in for Minecraft 1.21.8's AbstractClientPlayerEntity (net.minecraft.class_742); not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
	public class_742(class_638 world, GameProfile profile) {
		super(world, profile);
	}
}
