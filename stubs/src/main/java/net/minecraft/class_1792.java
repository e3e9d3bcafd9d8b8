// Stand-in for Minecraft 1.21.8's Item (net.minecraft.class_1792); not the game: an item is its id.
package net.minecraft;

public class class_1792 {
	private final class_2960 id;

	public class_1792(class_2960 id) {
		this.id = id;
	}

	public class_2561 getName() {
		return class_2561.method_43471("item." + id.getNamespace() + "." + id.getPath());
	}

	@Override
	public String toString() {
		return id.toString();
	}

	public interface class_9635 {
		class_9635 DEFAULT = new class_9635() {
		};
	}
}
