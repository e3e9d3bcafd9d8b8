// Stand-in for Minecraft 1.21.8's KeyBinding (net.minecraft.class_304); not the game. It keeps the
// bound key, whether it is pressed and how many presses wait to be consumed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
	private static final List<class_304> ALL = new ArrayList<>();
	private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();
	private final String translationKey;
	private final String category;
	private class_3675.class_306 field_1655;
	private boolean pressed;
	private int field_1661;

	public class_304(String translationKey, int code, String category) {
		this(translationKey, class_3675.class_307.field_1668, code, category);
	}

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.category = category;
		this.field_1655 = type.method_1447(code);
		ALL.add(this);
		KEY_TO_BINDINGS.put(field_1655, this);
	}

	public static void onKeyPressed(class_3675.class_306 key) {
		class_304 binding = KEY_TO_BINDINGS.get(key);
		if (binding != null) binding.field_1661++;
	}

	public static void setKeyPressed(class_3675.class_306 key, boolean pressed) {
		class_304 binding = KEY_TO_BINDINGS.get(key);
		if (binding != null) binding.method_23481(pressed);
	}

	public static void updateKeysByCode() {
		KEY_TO_BINDINGS.clear();
		for (class_304 binding : ALL) KEY_TO_BINDINGS.put(binding.field_1655, binding);
	}

	public static void unpressAll() {
		for (class_304 binding : ALL) {
			binding.field_1661 = 0;
			binding.method_23481(false);
		}
	}

	/** Consumes one waiting press. */
	public boolean wasPressed() {
		if (field_1661 == 0) return false;
		field_1661--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}

	public void method_23481(boolean pressed) {
		this.pressed = pressed;
	}

	public String method_1431() {
		return translationKey;
	}

	public String method_1423() {
		return category;
	}

	public class_3675.class_306 getBoundKey() {
		return field_1655;
	}

	public void method_1422(class_3675.class_306 boundKey) {
		this.field_1655 = boundKey;
	}

	public int method_1430(class_304 other) {
		// Categories sort alphabetically by key here; the game orders its own categories by a
		// fixed list before comparing names.
		int c = category.compareTo(other.category);
		return c != 0 ? c : class_2477.method_10517().get(translationKey).compareTo(class_2477.method_10517().get(other.translationKey));
	}
}
