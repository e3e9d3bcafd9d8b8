// Stand-in for Minecraft 1.21.8's RaycastContext (net.minecraft.class_3959); not the game.
package net.minecraft;

public class class_3959 {
	public final class_243 start;
	public final class_243 end;

	/**
	 * The shape type, fluid handling and entity are dropped here. The game keeps them to choose
	 * what the ray can hit.
	 */
	public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
		this.start = start;
		this.end = end;
	}

	public enum class_3960 {
		field_17558, field_17559, field_23142
	}

	public enum class_242 {
		field_1348, field_1347, field_1345
	}
}
