// Stand-in for Minecraft 1.21.8's VertexConsumerProvider (net.minecraft.class_4597); not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);

	/**
	 * Records each finished primitive (a quad, a line's two ends, a strip's point) into the frame
	 * once its last vertex has its colour: positions as transformed, and each vertex's colour.
	 */
	class class_4598 implements class_4597 {
		private final Map<class_1921, Recorder> buffers = new LinkedHashMap<>();

		@Override
		public class_4588 getBuffer(class_1921 layer) {
			return buffers.computeIfAbsent(layer, Recorder::new);
		}

		public void draw() {
			buffers.values().forEach(Recorder::flush);
		}
	}

	class Recorder implements class_4588 {
		private final class_1921 layer;
		private final List<float[]> vertices = new ArrayList<>();
		private final List<Integer> colors = new ArrayList<>();

		Recorder(class_1921 layer) {
			this.layer = layer;
		}

		@Override
		public class_4588 vertex(float x, float y, float z) {
			if (vertices.size() == layer.vertexCount) flush();
			vertices.add(new float[]{x, y, z});
			colors.add(-1);
			return this;
		}

		@Override
		public class_4588 method_39415(int argb) {
			colors.set(colors.size() - 1, argb);
			if (vertices.size() == layer.vertexCount) flush();
			return this;
		}

		@Override
		public class_4588 method_22913(float u, float v) {
			// Texture coordinates and light are ignored. Only positions and colours reach the
			// recorded primitive.
			return this;
		}

		@Override
		public class_4588 method_60803(int light) {
			return this;
		}

		void flush() {
			if (vertices.isEmpty()) return;
			StringBuilder sb = new StringBuilder(layer.vertexCount == 1 ? "vertex " : layer.vertexCount == 2 ? "line " : "quad ").append(layer.name);
			for (int i = 0; i < vertices.size(); i++) {
				float[] v = vertices.get(i);
				sb.append(" [").append(StandIn.num(v[0])).append(',').append(StandIn.num(v[1]));
				if (v[2] != 0) sb.append(',').append(StandIn.num(v[2]));
				sb.append(' ').append(StandIn.color(colors.get(i))).append(']');
			}
			StandIn.draw(sb.toString());
			vertices.clear();
			colors.clear();
		}
	}
}
