// Stand-in for Minecraft 1.21.8's SimpleParticleType (net.minecraft.class_2400); not the game.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
	private final class_2960 id;

	public class_2400(class_2960 id) {
		this.id = id;
	}

	@Override
	public class_2396<?> method_10295() {
		return this;
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
