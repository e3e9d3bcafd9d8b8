// Stand-in for Minecraft 1.21.8's ClientPlayerEntity (net.minecraft.class_746); not the game: the
// client's own player. Sounds it plays are heard at once.
package net.minecraft;

public class class_746 extends class_742 {
	public final class_634 field_3944;
	public float field_3932;
	public float field_3931;
	public float field_3916;
	public float field_3914;

	public class_746(class_638 world, class_634 networkHandler) {
		super(world, networkHandler.getProfile());
		this.field_3944 = networkHandler;
	}

	@Override
	public void method_5783(class_3414 sound, float volume, float pitch) {
		// Played without position here; the game plays it at the player's position.
		class_310.method_1551().getSoundManager().play(sound, volume, pitch);
	}
}
