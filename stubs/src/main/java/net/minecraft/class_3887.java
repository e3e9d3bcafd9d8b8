// Stand-in for Minecraft 1.21.8's FeatureRenderer (net.minecraft.class_3887); not the game: drawing a
// feature is recorded as one line.
package net.minecraft;

public abstract class class_3887<S extends class_10017, M extends class_583<? super S>> {
	private final String name;

	protected class_3887(class_3883<S, M> context, String name) {
		this.name = name;
	}

	/**
	 * This is concrete here and only records the feature's name. In the game this method is
	 * abstract.
	 */
	public void render(class_4587 matrices, class_4597 vertexConsumers, int light, S state) {
		StandIn.draw("feature " + name);
	}
}
