// Stand-in for Minecraft 1.21.8's GameRenderer (net.minecraft.class_757); not the game.
package net.minecraft;

public class class_757 {
	private final class_310 client;
	private final class_4184 camera = new class_4184();

	public class_757(class_310 client) {
		this.client = client;
	}

	public class_4184 method_19418() {
		return camera;
	}

	private float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
		// Unlike the game, no fov multiplier, fluid or death change applies.
		return changingFov ? client.field_1690.fov.method_41753() : 70.0F;
	}

	/** Twelve chunks of view distance, four times over. */
	public float method_32796() {
		return 12 * 16 * 4.0F;
	}
}
