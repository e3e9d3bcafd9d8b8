// Stand-in for Minecraft 1.21.8's ItemStack (net.minecraft.class_1799); not the game: an item, a
// count and its components (custom name, lore, custom data).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 implements class_9473 {
	public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	private final int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public <T> void set(class_9331<T> type, T value) {
		components.put(type, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(class_9331<? extends T> type) {
		// Only components set on this stack; the game also falls back to the item's default
		// components.
		return (T) components.get(type);
	}

	public boolean method_7960() {
		return this == EMPTY || item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public int getCount() {
		return method_7960() ? 0 : count;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public class_2561 method_7964() {
		class_2561 name = get(class_9334.field_49631);
		return name != null ? name : item.getName();
	}

	/** The name, then what the lore component appends. */
	public List<class_2561> getTooltip() {
		List<class_2561> lines = new ArrayList<>();
		if (method_7960()) return lines;
		lines.add(method_7964());
		class_9290 lore = get(class_9334.field_49632);
		if (lore != null) lore.method_57409(class_1792.class_9635.DEFAULT, lines::add, class_1836.BASIC, this);
		return lines;
	}
}
