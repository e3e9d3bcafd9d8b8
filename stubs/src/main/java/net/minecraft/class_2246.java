// Stand-in for Minecraft 1.21.8's Blocks (net.minecraft.class_2246); not the game: only the blocks
// the mod names.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2189());
	public static final class_2248 field_28674 = register("flowering_azalea_leaves", new class_2248());

	private static class_2248 register(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}

	static void bootstrap() {
	}
}
