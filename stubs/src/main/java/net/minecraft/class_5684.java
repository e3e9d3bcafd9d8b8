// Stand-in for Minecraft 1.21.8's TooltipComponent (net.minecraft.class_5684); not the game.
package net.minecraft;

public interface class_5684 {
	static class_5684 of(class_5481 text) {
		return new class_5683(text);
	}

	int getHeight(class_327 textRenderer);

	int getWidth(class_327 textRenderer);

	void drawText(class_332 context, class_327 textRenderer, int x, int y);
}
