// Stand-in for Minecraft 1.21.8's RecipeBookWidget (net.minecraft.class_507); not the game: the
// recipe book stays closed.
package net.minecraft;

public class class_507<T extends class_1703> {
	public boolean method_2605() {
		return false;
	}
}
