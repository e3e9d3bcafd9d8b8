// Stand-in for Minecraft 1.21.8's TranslatableTextContent (net.minecraft.class_2588); not the game.
package net.minecraft;

public class class_2588 implements class_7417 {
	private final String key;

	public class_2588(String key) {
		this.key = key;
	}

	public String method_11022() {
		return key;
	}

	@Override
	public String asString() {
		// No %s argument slots or %% escapes are processed here, unlike the game's translatable
		// text.
		return class_2477.method_10517().get(key);
	}
}
