// Stand-in for Minecraft 1.21.8's ParticleTypes (net.minecraft.class_2398); not the game: the types
// the mod names, and any other type by id, made once.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2398 {
	private static final Map<class_2960, class_2400> BY_ID = new HashMap<>();
	public static final class_2400 field_11215 = byId("enchant");
	public static final class_2400 field_11223 = byId("dripping_lava");

	public static class_2400 byId(String id) {
		return BY_ID.computeIfAbsent(class_2960.method_60654(id), class_2400::new);
	}
}
