// Stand-in for Minecraft 1.21.8's NbtCompound (net.minecraft.class_2487); not the game: string
// entries only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	private final Map<String, String> strings = new HashMap<>();

	public void putString(String key, String value) {
		strings.put(key, value);
	}

	public String method_68564(String key, String fallback) {
		return strings.getOrDefault(key, fallback);
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.strings.putAll(strings);
		return copy;
	}
}
