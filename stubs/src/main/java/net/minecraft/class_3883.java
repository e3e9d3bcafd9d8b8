// Stand-in for Minecraft 1.21.8's FeatureRendererContext (net.minecraft.class_3883); not the game.
package net.minecraft;

public interface class_3883<S extends class_10017, M extends class_583<? super S>> {
	M getModel();
}
