// Stand-in for Minecraft 1.21.8's ComponentType (net.minecraft.class_9331); not the game.
package net.minecraft;

public final class class_9331<T> {
	private final String name;

	public class_9331(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
