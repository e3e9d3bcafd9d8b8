// Stand-in for Minecraft 1.21.8's EditBoxWidget (net.minecraft.class_7529); not the game: the mod
// only checks for it.
package net.minecraft;

public abstract class class_7529 extends class_339 {
	protected class_7529(int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}
}
