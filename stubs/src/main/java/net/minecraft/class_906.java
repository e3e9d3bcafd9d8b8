// Stand-in for Minecraft 1.21.8's FishingBobberEntityRenderer (net.minecraft.class_906); not the
// game: the bobber is a quad and the line runs from it to the owner's hand as 17 points.
package net.minecraft;

public class class_906 extends class_897<class_1536, class_10026> {
	public class_906(class_5617.class_5618 context) {
		super(context);
	}

	@Override
	public class_10026 createRenderState() {
		return new class_10026();
	}

	@Override
	public void method_62354(class_1536 entity, class_10026 state, float tickDelta) {
		method_62443(entity, state, tickDelta);
	}

	public void method_62443(class_1536 entity, class_10026 state, float tickDelta) {
		super.method_62354(entity, state, tickDelta);
		class_1657 owner = entity.method_6947();
		if (owner == null) {
			state.field_53370 = class_243.ZERO;
			return;
		}
		// The line ends 0.45 below the owner's eye height. The game works out the hand holding the
		// rod, with its side and the first-person view.
		class_243 hand = owner.method_30950(tickDelta).method_1031(0, owner.getStandingEyeHeight() - 0.45, 0);
		state.field_53370 = hand.method_1020(entity.method_30950(tickDelta));
	}

	@Override
	public void method_3936(class_10026 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		method_3974(state, matrices, vertexConsumers, light);
	}

	/**
	 * The quad is drawn without the game's camera-facing rotation and scaling, and without overlay
	 * or normals.
	 */
	public void method_3974(class_10026 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_4587.class_4665 entry = matrices.method_23760();
		class_4588 bobber = vertexConsumers.getBuffer(class_1921.ENTITY);
		method_23840(bobber, entry, light, 0.0F, 0, 0, 1);
		method_23840(bobber, entry, light, 1.0F, 0, 1, 1);
		method_23840(bobber, entry, light, 1.0F, 1, 1, 0);
		method_23840(bobber, entry, light, 0.0F, 1, 0, 0);
		float x = (float) state.field_53370.field_1352, y = (float) state.field_53370.field_1351, z = (float) state.field_53370.field_1350;
		class_4588 line = vertexConsumers.getBuffer(class_1921.LINE_STRIP);
		for (int k = 0; k <= 16; k++) method_23172(x, y, z, line, entry, k / 16.0F, (k + 1) / 16.0F);
		super.method_3936(state, matrices, vertexConsumers, light);
	}

	private static void method_23840(class_4588 buffer, class_4587.class_4665 matrix, int light, float x, int y, int u, int v) {
		buffer.method_22918(matrix.method_23761(), x - 0.5F, y - 0.5F, 0.0F).method_39415(-1).method_22913(u, v).method_60803(light);
	}

	/** One point of the line, a fraction of the way from the bobber, sagging in the middle. */
	private static void method_23172(float x, float y, float z, class_4588 buffer, class_4587.class_4665 matrices, float segmentStart, float segmentEnd) {
		float px = x * segmentStart;
		float py = y * (segmentStart * segmentStart + segmentStart) * 0.5F + 0.25F;
		float pz = z * segmentStart;
		buffer.method_22918(matrices.method_23761(), px, py, pz).method_39415(0xFF000000);
	}
}
