// Stand-in for Minecraft 1.21.8's HoveredTooltipPositioner (net.minecraft.class_8001); not the
// game. The tooltip sits up and right of the pointer and is kept inside the screen.
package net.minecraft;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public class class_8001 implements class_8000 {
	public static final class_8000 INSTANCE = new class_8001();

	private class_8001() {
	}

	@Override
	public Vector2ic getPosition(int screenWidth, int screenHeight, int x, int y, int width, int height) {
		Vector2i pos = new Vector2i(x, y).add(12, -12);
		method_47945(screenWidth, screenHeight, pos, width, height);
		return pos;
	}

	private void method_47945(int screenWidth, int screenHeight, Vector2i pos, int width, int height) {
		if (pos.x + width > screenWidth) pos.x = Math.max(pos.x - 24 - width, 4);
		int total = height + 3;
		if (pos.y + total > screenHeight) pos.y = screenHeight - total;
	}
}
