// Stand-in for Minecraft 1.21.8's GameOptions (net.minecraft.class_315); not the game: the game's
// default key bindings and the options the mod reads.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
	public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
	public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
	public final class_304 field_1894 = new class_304("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
	public final class_304 field_1913 = new class_304("key.left", GLFW.GLFW_KEY_A, "key.categories.movement");
	public final class_304 field_1881 = new class_304("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
	public final class_304 field_1849 = new class_304("key.right", GLFW.GLFW_KEY_D, "key.categories.movement");
	public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
	public final class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
	public final class_304 field_1867 = new class_304("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL, "key.categories.movement");
	public final class_304 field_1822 = new class_304("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");
	public final class_304 field_1890 = new class_304("key.chat", GLFW.GLFW_KEY_T, "key.categories.multiplayer");
	public final class_304 field_1871 = new class_304("key.pickItem", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_MIDDLE, "key.categories.gameplay");
	public final class_304[] hotbarKeys = new class_304[9];
	public class_304[] field_1839;
	private final class_7172<Integer> guiScale = new class_7172<>(0);
	public final class_7172<Integer> fov = new class_7172<>(70);

	public class_315() {
		for (int i = 0; i < 9; i++) hotbarKeys[i] = new class_304("key.hotbar." + (i + 1), GLFW.GLFW_KEY_1 + i, "key.categories.inventory");
		// The game's full list also holds many more bindings, such as drop, swap hands and
		// screenshot, but here it has only these and the hotbar keys.
		field_1839 = new class_304[]{field_1886, field_1904, field_1894, field_1913, field_1881, field_1849, field_1903, field_1832, field_1867, field_1822, field_1890, field_1871};
		field_1839 = java.util.stream.Stream.concat(java.util.Arrays.stream(field_1839), java.util.Arrays.stream(hotbarKeys)).toArray(class_304[]::new);
	}

	public class_7172<Integer> method_42474() {
		return guiScale;
	}

	/** The chat background opacity applies to chat only, so other text gets the fallback. */
	public float method_19343(float fallbackOpacity) {
		// The game returns its text background opacity option instead when the chat-only
		// background is switched off.
		return fallbackOpacity;
	}
}
