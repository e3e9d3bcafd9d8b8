// Stand-in for Minecraft 1.21.8's OrderedTextTooltipComponent (net.minecraft.class_5683); not the game.
package net.minecraft;

public class class_5683 implements class_5684 {
	private final class_5481 field_27997;

	public class_5683(class_5481 text) {
		this.field_27997 = text;
	}

	@Override
	public int getHeight(class_327 textRenderer) {
		return 10;
	}

	@Override
	public int getWidth(class_327 textRenderer) {
		return textRenderer.method_30880(field_27997);
	}

	@Override
	public void drawText(class_332 context, class_327 textRenderer, int x, int y) {
		context.drawOrderedText(textRenderer, field_27997, x, y, -1, true);
	}
}
