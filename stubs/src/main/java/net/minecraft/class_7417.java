// Stand-in for Minecraft 1.21.8's TextContent (net.minecraft.class_7417); not the game.
package net.minecraft;

public interface class_7417 {
	String asString();

	record Literal(String string) implements class_7417 {
		@Override
		public String asString() {
			return string;
		}
	}
}
