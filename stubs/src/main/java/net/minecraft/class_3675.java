// Stand-in for Minecraft 1.21.8's InputUtil (net.minecraft.class_3675); not the game. Keys are named
// as the game names them: key.keyboard.<glfw name>, key.mouse.left/right/middle/<n>.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class class_3675 {
	public static final class_306 field_16237 = class_307.field_1668.method_1447(GLFW.GLFW_KEY_UNKNOWN);

	public static class_306 method_15985(int keyCode, int scanCode) {
		// The scan code is ignored here, so an unknown key code always gives this one unknown key.
		// The game instead builds a scan-code key from scanCode.
		return keyCode == GLFW.GLFW_KEY_UNKNOWN ? field_16237 : class_307.field_1668.method_1447(keyCode);
	}

	public static final class class_306 {
		private final class_307 type;
		private final int code;
		private final String translationKey;

		private class_306(class_307 type, int code, String translationKey) {
			this.type = type;
			this.code = code;
			this.translationKey = translationKey;
		}

		public class_307 method_1442() {
			return type;
		}

		public int method_1444() {
			return code;
		}

		@Override
		public String toString() {
			return translationKey;
		}
	}

	public enum class_307 {
		field_1668, field_1671, field_1672;

		private final Map<Integer, class_306> map = new HashMap<>();

		public class_306 method_1447(int code) {
			return map.computeIfAbsent(code, c -> new class_306(this, c, name(c)));
		}

		private String name(int code) {
			if (this == field_1672) {
				return switch (code) {
					case 0 -> "key.mouse.left";
					case 1 -> "key.mouse.right";
					case 2 -> "key.mouse.middle";
					default -> "key.mouse." + (code + 1);
				};
			}
			if (this == field_1668) {
				for (Field f : GLFW.class.getFields()) {
					try {
						if (f.getName().startsWith("GLFW_KEY_") && f.getInt(null) == code) {
							return "key.keyboard." + f.getName().substring(9).toLowerCase(Locale.ROOT).replace('_', '.');
						}
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			return "scancode." + code;
		}
	}
}
