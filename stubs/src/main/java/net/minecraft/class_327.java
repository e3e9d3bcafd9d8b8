// Stand-in for Minecraft 1.21.8's TextRenderer (net.minecraft.class_327); not the game. Text is laid
// out with a fixed-width font and drawn glyph by glyph through BakedGlyph; each draw is also
// recorded as one "text" line with its position after the matrix.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.HashMap;
import java.util.Map;

public class class_327 {
	public final int field_2000 = 9;
	/**
	 * Every glyph has the same advance here, while the game's default font gives each character
	 * its own width, so measured widths differ.
	 */
	private static final class_379 GLYPH = () -> 6.0F;
	private final Map<Integer, class_382> baked = new HashMap<>();

	private class_382 bake(int codePoint) {
		return baked.computeIfAbsent(codePoint, cp -> {
			float u = (cp & 0xFF) / 256.0F, v = (cp >> 8 & 0xFF) / 256.0F;
			return new class_382(u, u + 5 / 256.0F, v, v + 8 / 256.0F, 0.0F, 5.0F, 0.0F, 8.0F);
		});
	}

	public int method_1727(String text) {
		return method_27525(class_2561.method_43470(text));
	}

	public int method_27525(class_5348 text) {
		return method_30880(class_2477.method_10517().method_30934(text));
	}

	public int method_30880(class_5481 text) {
		float[] width = {0};
		text.accept((index, style, codePoint) -> {
			width[0] += GLYPH.getAdvance(style.isBold());
			return true;
		});
		return (int) Math.ceil(width[0]);
	}

	/** The longest start of the text that fits in the width. */
	public String trimToWidth(String text, int width) {
		int end = 0;
		while (end < text.length() && method_1727(text.substring(0, end + 1)) <= width) end++;
		return text.substring(0, end);
	}

	public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
		method_22942(text.method_30937(), x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light);
	}

	public void method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
		Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
		Vector3f scale = matrix.getScale(new Vector3f());
		StandIn.draw("text \"" + text.plain() + "\" " + StandIn.num(at.x) + "," + StandIn.num(at.y) + (at.z != 0 ? "," + StandIn.num(at.z) : "")
				+ " " + StandIn.color(color) + (shadow ? " shadow" : "") + (layerType == class_6415.field_33994 ? " see-through" : "")
				+ ((backgroundColor >>> 24) != 0 ? " background " + StandIn.color(backgroundColor) : "")
				+ (Math.abs(scale.x - 1) > 1e-4 ? " scale " + StandIn.num(scale.x) : ""));
		class_4588 consumer = vertexConsumers.getBuffer(layerType == class_6415.field_33994 ? class_1921.TEXT_SEE_THROUGH : class_1921.TEXT);
		if (shadow) drawGlyphs(text, x + 1, y + 1, color, true, matrix, consumer, light);
		drawGlyphs(text, x, y, color, false, matrix, consumer, light);
	}

	private void drawGlyphs(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4588 consumer, int light) {
		float[] pen = {x};
		text.accept((index, style, codePoint) -> {
			int glyphColor = style.color != null ? color & 0xFF000000 | style.color & 0xFFFFFF : color;
			if (shadow) glyphColor = class_9848.method_61321(glyphColor, 0.25F);
			if (!Character.isWhitespace(codePoint)) {
				bake(codePoint).method_2025(style.isItalic(), pen[0], y, 0.0F, matrix, consumer, glyphColor, style.isBold(), light);
			}
			pen[0] += GLYPH.getAdvance(style.isBold());
			return true;
		});
	}

	public enum class_6415 {
		field_33993, field_33994, field_33995
	}
}
