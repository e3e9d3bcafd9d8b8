// Stand-in for Minecraft 1.21.8's VertexConsumer (net.minecraft.class_4588); not the game.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
	class_4588 vertex(float x, float y, float z);

	default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
		return vertex(v.x, v.y, v.z);
	}

	class_4588 method_39415(int argb);

	class_4588 method_22913(float u, float v);

	class_4588 method_60803(int light);
}
