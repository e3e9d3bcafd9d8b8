// Stand-in for Minecraft 1.21.8's ArmorStandEntityRenderer (net.minecraft.class_877); not the game.
package net.minecraft;

public class class_877 extends class_922<class_1531, class_9998, class_583<class_9998>> {
	public class_877(class_5617.class_5618 context) {
		super(context, new class_583<>("armor_stand"));
	}

	@Override
	public class_9998 createRenderState() {
		return new class_9998();
	}

	@Override
	public void method_62354(class_1531 entity, class_9998 state, float tickDelta) {
		method_62375(entity, state, tickDelta);
	}

	/**
	 * Fills only the base entity fields, unlike the game, which also copies the stand's pose, size
	 * and marker flags into the state.
	 */
	public void method_62375(class_1531 entity, class_9998 state, float tickDelta) {
		super.method_62354(entity, state, tickDelta);
	}
}
