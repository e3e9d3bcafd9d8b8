// Stand-in for Minecraft 1.21.8's ParticleS2CPacket (net.minecraft.class_2675); not the game.
package net.minecraft;

public class class_2675 implements class_2596<class_2602> {
	private final class_2394 parameters;
	private final double x, y, z;
	private final float speed;
	private final int count;

	/**
	 * No per-axis spread offsets here, unlike the game's packet.
	 */
	public class_2675(class_2394 parameters, double x, double y, double z, float speed, int count) {
		this.parameters = parameters;
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		this.count = count;
	}

	public class_2394 method_11551() {
		return parameters;
	}

	public double method_11544() {
		return x;
	}

	public double method_11547() {
		return y;
	}

	public double method_11546() {
		return z;
	}

	public float method_11543() {
		return speed;
	}

	public int method_11545() {
		return count;
	}

	@Override
	public void apply(class_2602 listener) {
		listener.method_11077(this);
	}
}
