// Stand-in for Minecraft 1.21.8's VertexRendering (net.minecraft.class_9974); not the game.
package net.minecraft;

import org.joml.Matrix4f;

public class class_9974 {
	/** The box's twelve edges as lines, in one colour. */
	public static void method_62295(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
		Matrix4f m = matrices.method_23760().method_23761();
		int color = (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
		double[] xs = {box.minX, box.maxX}, ys = {box.minY, box.maxY}, zs = {box.minZ, box.maxZ};
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) {
				edge(vertexConsumer, m, color, xs[0], ys[i], zs[j], xs[1], ys[i], zs[j]);
				edge(vertexConsumer, m, color, xs[i], ys[0], zs[j], xs[i], ys[1], zs[j]);
				edge(vertexConsumer, m, color, xs[i], ys[j], zs[0], xs[i], ys[j], zs[1]);
			}
		}
	}

	/**
	 * No normal is set, unlike the game, which gives each edge vertex the line's direction.
	 */
	private static void edge(class_4588 consumer, Matrix4f m, int color, double x1, double y1, double z1, double x2, double y2, double z2) {
		consumer.method_22918(m, (float) x1, (float) y1, (float) z1).method_39415(color);
		consumer.method_22918(m, (float) x2, (float) y2, (float) z2).method_39415(color);
	}
}
