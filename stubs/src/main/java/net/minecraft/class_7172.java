// Stand-in for Minecraft 1.21.8's SimpleOption (net.minecraft.class_7172); not the game.
package net.minecraft;

public class class_7172<T> {
	private T value;

	public class_7172(T value) {
		this.value = value;
	}

	public T method_41753() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
