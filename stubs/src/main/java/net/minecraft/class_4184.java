// Stand-in for Minecraft 1.21.8's Camera (net.minecraft.class_4184); not the game: it sits at the
// player's eyes and looks where the player looks.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
	private class_243 pos = class_243.ZERO;
	private float yaw;
	private float pitch;
	private final Quaternionf rotation = new Quaternionf();

	public void update(class_1297 focused, float tickDelta) {
		// tickDelta is ignored, and the camera takes the entity's current position and angles. The
		// game interpolates them between ticks.
		pos = new class_243(focused.method_23317(), focused.method_23320(), focused.method_23321());
		yaw = focused.method_36454();
		pitch = focused.method_36455();
		rotation.rotationYXZ((float) Math.PI - yaw * (float) (Math.PI / 180), -pitch * (float) (Math.PI / 180), 0.0F);
	}

	public class_243 method_19326() {
		return pos;
	}

	public float method_19330() {
		return yaw;
	}

	public float method_19329() {
		return pitch;
	}

	public Quaternionf method_23767() {
		return rotation;
	}
}
