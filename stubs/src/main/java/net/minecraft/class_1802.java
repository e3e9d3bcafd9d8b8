// Stand-in for Minecraft 1.21.8's Items (net.minecraft.class_1802); not the game: the items the mod
// names, and any other item by id, made once.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
	private static final Map<class_2960, class_1792> BY_ID = new HashMap<>();
	public static final class_1792 field_8162 = byId("air");
	public static final class_1792 field_8378 = byId("fishing_rod");
	public static final class_1792 field_8581 = byId("lime_stained_glass_pane");

	public static class_1792 byId(String id) {
		return BY_ID.computeIfAbsent(class_2960.method_60654(id), class_1792::new);
	}
}
