// Stand-in for Minecraft 1.21.8's LanguageManager (net.minecraft.class_1076); not the game.
package net.minecraft;

public class class_1076 {
	private final String language;

	public class_1076(String language) {
		this.language = language;
	}

	public String method_4669() {
		return language;
	}
}
