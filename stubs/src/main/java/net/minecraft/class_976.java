// Stand-in for Minecraft 1.21.8's HeadFeatureRenderer (net.minecraft.class_976); not the game. Its
// feature-renderer supertype is raw, as for class_970.
package net.minecraft;

public class class_976<S extends class_10042, M extends class_583<? super S>> extends class_3887 {
	@SuppressWarnings("unchecked")
	public class_976(class_3883<S, M> context) {
		super(context, "head");
	}
}
