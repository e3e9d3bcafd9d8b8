// Stand-in for Minecraft 1.21.8's BakedGlyph (net.minecraft.class_382); not the game: a glyph is a
// textured quad, drawn with one colour, sheared when italic and widened when bold.
package net.minecraft;

import org.joml.Matrix4f;

public class class_382 {
	private final float field_2276;
	private final float field_2275;
	private final float field_2274;
	private final float field_2273;
	private final float field_2272;
	private final float field_2280;
	private final float field_2279;
	private final float field_2278;

	public class_382(float minU, float maxU, float minV, float maxV, float minX, float maxX, float minY, float maxY) {
		this.field_2276 = minU;
		this.field_2275 = maxU;
		this.field_2274 = minV;
		this.field_2273 = maxV;
		this.field_2272 = minX;
		this.field_2280 = maxX;
		this.field_2279 = minY;
		this.field_2278 = maxY;
	}

	private static float method_71822(boolean bold) {
		return bold ? 0.1F : 0.0F;
	}

	protected float method_71827() {
		return 1.0F - 0.25F * field_2279;
	}

	protected float method_71825() {
		return 1.0F - 0.25F * field_2278;
	}

	public void method_2025(boolean italic, float x, float y, float z, Matrix4f matrix, class_4588 vertexConsumer, int color, boolean bold, int light) {
		float left = x + field_2272, right = x + field_2280, top = y + field_2279, bottom = y + field_2278;
		float skewTop = italic ? method_71827() : 0.0F;
		float skewBottom = italic ? method_71825() : 0.0F;
		float boldOffset = method_71822(bold);
		vertexConsumer.method_22918(matrix, left + skewTop - boldOffset, top - boldOffset, z).method_39415(color).method_22913(field_2276, field_2274).method_60803(light);
		vertexConsumer.method_22918(matrix, left + skewBottom - boldOffset, bottom + boldOffset, z).method_39415(color).method_22913(field_2276, field_2273).method_60803(light);
		vertexConsumer.method_22918(matrix, right + skewBottom + boldOffset, bottom + boldOffset, z).method_39415(color).method_22913(field_2275, field_2273).method_60803(light);
		vertexConsumer.method_22918(matrix, right + skewTop + boldOffset, top - boldOffset, z).method_39415(color).method_22913(field_2275, field_2274).method_60803(light);
	}
}
