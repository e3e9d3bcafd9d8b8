// Stand-in for Minecraft 1.21.8's LivingEntityRenderer (net.minecraft.class_922); not the game: the
// model, then each feature in its list, then the label.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> implements class_3883<S, M> {
	protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();
	protected final M model;

	protected class_922(class_5617.class_5618 context, M model) {
		super(context);
		this.model = model;
	}

	@Override
	public M getModel() {
		return model;
	}

	protected final boolean method_4046(class_3887<S, M> feature) {
		return field_4738.add(feature);
	}

	@Override
	public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		method_4054(state, matrices, vertexConsumers, light);
	}

	/**
	 * Renders the model without the game's body rotation, scaling or render layer.
	 */
	public void method_4054(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		model.render(state);
		for (class_3887<S, M> feature : field_4738) feature.render(matrices, vertexConsumers, light, state);
		super.method_3936(state, matrices, vertexConsumers, light);
	}
}
