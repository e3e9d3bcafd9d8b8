// Stand-in for Minecraft 1.21.8's ComponentsAccess (net.minecraft.class_9473); not the game.
package net.minecraft;

public interface class_9473 {
	<T> T get(class_9331<? extends T> type);

	default <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}
}
