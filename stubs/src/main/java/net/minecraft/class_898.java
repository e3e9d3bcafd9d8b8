// Stand-in for Minecraft 1.21.8's EntityRenderDispatcher (net.minecraft.class_898); not the game. It
// draws each entity with its type's renderer, recording "entity <type> <id> at x,y,z" (and the glow
// outline colour when it glows).
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
	private final class_4184 camera;
	private final class_877 armorStandRenderer;
	private final class_906 bobberRenderer;
	private final class_1007 playerRenderer;
	private final class_897<class_1297, class_10017> defaultRenderer;

	public class_898(class_4184 camera, class_327 textRenderer) {
		this.camera = camera;
		class_5617.class_5618 context = new class_5617.class_5618(this, textRenderer);
		armorStandRenderer = new class_877(context);
		bobberRenderer = new class_906(context);
		playerRenderer = new class_1007(context);
		defaultRenderer = new class_897<>(context) {
			@Override
			public class_10017 createRenderState() {
				return new class_10017();
			}
		};
	}

	public Quaternionf method_24197() {
		return camera.method_23767();
	}

	@SuppressWarnings("unchecked")
	private <T extends class_1297> class_897<T, ?> getRenderer(T entity) {
		if (entity instanceof class_1531) return (class_897<T, ?>) armorStandRenderer;
		if (entity instanceof class_1536) return (class_897<T, ?>) bobberRenderer;
		if (entity instanceof class_742) return (class_897<T, ?>) playerRenderer;
		return (class_897<T, ?>) defaultRenderer;
	}

	public <T extends class_1297> void render(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_243 pos = entity.method_30950(tickDelta).method_1020(camera.method_19326());
		StandIn.draw("entity " + entity.getTypeName() + " " + entity.getId() + " at " + StandIn.num(entity.method_30950(tickDelta).field_1352) + ","
				+ StandIn.num(entity.method_30950(tickDelta).field_1351) + "," + StandIn.num(entity.method_30950(tickDelta).field_1350)
				+ (entity.method_5851() ? " glowing " + StandIn.color(0xFF000000 | entity.method_22861()) : ""));
		render(getRenderer(entity), entity, pos, tickDelta, matrices, vertexConsumers, light);
	}

	/**
	 * There is no shadow, fire or hitbox pass here, unlike the game's dispatcher.
	 */
	private <T extends class_1297, S extends class_10017> void render(class_897<T, S> renderer, T entity, class_243 pos, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		S state = renderer.getAndUpdateRenderState(entity, tickDelta);
		matrices.method_22903();
		matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
		renderer.method_3936(state, matrices, vertexConsumers, light);
		matrices.method_22909();
	}
}
