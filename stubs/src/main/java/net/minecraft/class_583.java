// Stand-in for Minecraft 1.21.8's EntityModel (net.minecraft.class_583); not the game: drawing a
// model is recorded as one line.
package net.minecraft;

public class class_583<T extends class_10017> {
	private final String name;

	public class_583(String name) {
		this.name = name;
	}

	public void render(T state) {
		StandIn.draw("model " + name);
	}
}
