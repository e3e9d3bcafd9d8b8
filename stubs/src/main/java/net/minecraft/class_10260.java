// Stand-in for Minecraft 1.21.8's RecipeBookScreen (net.minecraft.class_10260); not the game.
package net.minecraft;

public abstract class class_10260<T extends class_1703> extends class_465<T> {
	private final class_507<T> field_54474 = new class_507<>();

	public class_10260(T handler, class_2561 title) {
		super(handler, title);
	}
}
