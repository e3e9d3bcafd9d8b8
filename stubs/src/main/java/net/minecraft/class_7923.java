// Stand-in for Minecraft 1.21.8's Registries (net.minecraft.class_7923); not the game. Holds the
// registries the mod reads, filled by the stand-in's vanilla holders (SoundEvents, Blocks).
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378.Simple<>(null);
	public static final class_7922<class_2248> field_41175 = new class_2378.Simple<>(class_2960.method_60656("air"));

	static {
		class_3417.bootstrap();
		class_2246.bootstrap();
	}
}
