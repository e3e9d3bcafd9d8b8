// Stand-in for Minecraft 1.21.8's EntityRenderer (net.minecraft.class_897); not the game. Each
// renderer keeps one render state and refills it for every entity it draws; a name label is drawn
// facing the camera above the entity.
package net.minecraft;

import org.joml.Matrix4f;

public abstract class class_897<T extends class_1297, S extends class_10017> {
	protected final class_898 field_4676;
	private final class_327 textRenderer;
	private final S state = createRenderState();

	protected class_897(class_5617.class_5618 context) {
		this.field_4676 = context.getRenderDispatcher();
		this.textRenderer = context.getTextRenderer();
	}

	public abstract S createRenderState();

	public final S getAndUpdateRenderState(T entity, float tickDelta) {
		method_62354(entity, state, tickDelta);
		return state;
	}

	/**
	 * Fills only the type, position and label, unlike the game, which also copies age, size,
	 * light, yaw and more into the state.
	 */
	public void method_62354(T entity, S state, float tickDelta) {
		class_243 pos = entity.method_30950(tickDelta);
		state.entityType = entity.getTypeName();
		state.x = pos.field_1352;
		state.y = pos.field_1351;
		state.z = pos.field_1350;
		// This stub always sets it to false, so every label is drawn see-through. The game sets it
		// from whether the entity is sneaking.
		state.field_53334 = false;
		state.displayName = entity.shouldRenderName() ? entity.getDisplayName() : null;
		state.field_53338 = state.displayName != null ? new class_243(0, entity.getHeight() + 0.5, 0) : null;
	}

	public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		if (state.displayName != null) method_3926(state, state.displayName, matrices, vertexConsumers, light);
	}

	protected void method_3926(S state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_243 labelPos = state.field_53338;
		if (labelPos == null) return;
		boolean seeThrough = !state.field_53334;
		matrices.method_22903();
		matrices.method_22904(labelPos.field_1352, labelPos.field_1351 + 0.5, labelPos.field_1350);
		matrices.method_22907(field_4676.method_24197());
		matrices.method_22905(0.025F, -0.025F, 0.025F);
		Matrix4f matrix = matrices.method_23760().method_23761();
		float x = -method_3932().method_27525(text) / 2.0F;
		int background = (int) (class_310.method_1551().field_1690.method_19343(0.25F) * 255.0F) << 24;
		method_3932().method_27522(text, x, 0, 0x20FFFFFF, false, matrix, vertexConsumers, seeThrough ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993, background, light);
		if (seeThrough) method_3932().method_27522(text, x, 0, -1, false, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, class_765.method_62228(light, 2));
		matrices.method_22909();
	}

	public class_327 method_3932() {
		return textRenderer;
	}
}
