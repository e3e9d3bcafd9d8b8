// Stand-in for Minecraft 1.21.8's SystemToast (net.minecraft.class_370); not the game.
package net.minecraft;

public class class_370 implements class_368 {
	private final class_2561 title;
	private final class_2561 description;

	/**
	 * The type is dropped here, unlike the game's SystemToast, which keeps it.
	 */
	public class_370(class_9037 type, class_2561 title, class_2561 description) {
		this.title = title;
		this.description = description;
	}

	@Override
	public String describe() {
		return title.getString() + " | " + (description == null ? "" : description.getString());
	}

	public static class class_9037 {
		public static final class_9037 field_47588 = new class_9037();
	}
}
