// Stand-in for Minecraft 1.21.8's SignText (net.minecraft.class_8242); not the game.
package net.minecraft;

public final class class_8242 {
	private final class_2561[] messages;

	public class_8242(class_2561[] messages) {
		this.messages = messages;
	}

	public class_2561[] method_49877(boolean filtered) {
		// The filtered flag is ignored; the game returns the filtered lines when it is true.
		return messages;
	}

	public class_8242 withMessage(int line, class_2561 message) {
		class_2561[] copy = messages.clone();
		copy[line] = message;
		return new class_8242(copy);
	}
}
