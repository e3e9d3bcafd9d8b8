// Stand-in for Minecraft 1.21.8's ArmorFeatureRenderer (net.minecraft.class_970); not the game. Its
// feature-renderer supertype is raw, so that the mod can hand a class_970<?, ?, ?> back to addFeature.
package net.minecraft;

public class class_970<S extends class_10042, M extends class_583<? super S>, A extends class_583<? super S>> extends class_3887 {
	@SuppressWarnings("unchecked")
	public class_970(class_3883<S, M> context) {
		super(context, "armor");
	}
}
