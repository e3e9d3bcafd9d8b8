// Stand-in for Minecraft 1.21.8's DrawContext (net.minecraft.class_332); not the game: it records
// what would be drawn (fills, textures, items, tooltips; text through the TextRenderer) with the
// positions after its matrix stack, into the current frame.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import org.joml.Matrix3x2fStack;
import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector2ic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_332 {
	private static final Map<class_2960, Boolean> TEXTURE_FOUND = new HashMap<>();
	private final class_310 client;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
	private final class_4597.class_4598 vertexConsumers;
	private Runnable field_60305;

	public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
		this.client = client;
		this.vertexConsumers = vertexConsumers;
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	private String at(float x, float y) {
		Vector2f v = matrices.transformPosition(new Vector2f(x, y));
		return StandIn.num(v.x) + "," + StandIn.num(v.y);
	}

	private Matrix4f matrix4f() {
		return new Matrix4f(matrices.m00(), matrices.m01(), 0, 0, matrices.m10(), matrices.m11(), 0, 0, 0, 0, 1, 0, matrices.m20(), matrices.m21(), 0, 1);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		// The fill is recorded as one line instead of being added as a coloured quad.
		StandIn.draw("fill " + at(Math.min(x1, x2), Math.min(y1, y2)) + " " + at(Math.max(x1, x2), Math.max(y1, y2)) + " " + StandIn.color(color));
	}

	public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
		StandIn.draw("gradient " + at(startX, startY) + " " + at(endX, endY) + " " + StandIn.color(colorStart) + " " + StandIn.color(colorEnd));
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		method_25294(x, y, x + width, y + 1, color);
		method_25294(x, y + height - 1, x + width, y + height, color);
		method_25294(x, y + 1, x + 1, y + height - 1, color);
		method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
	}

	public void method_51738(int x1, int x2, int y, int color) {
		method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
	}

	public void method_51742(int x, int y1, int y2, int color) {
		method_25294(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
	}

	public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		method_25293(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, -1);
	}

	public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
		method_25293(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, color);
	}

	public void method_25293(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
		boolean found = TEXTURE_FOUND.computeIfAbsent(texture, id -> class_332.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()) != null);
		StandIn.draw("texture " + texture + " " + at(x, y) + " " + at(x + width, y + height) + " uv " + StandIn.num(u) + "," + StandIn.num(v)
				+ " " + regionWidth + "x" + regionHeight + " of " + textureWidth + "x" + textureHeight
				+ (color != -1 ? " " + StandIn.color(color) : "") + (found ? "" : " (missing)"));
	}

	/** A sprite of the game's own GUI atlas. */
	public void drawGuiSprite(class_2960 sprite, int x, int y, int width, int height) {
		StandIn.draw("sprite " + sprite + " " + at(x, y) + " " + at(x + width, y + height));
	}

	public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		drawOrderedText(textRenderer, text.method_30937(), x, y, color, shadow);
	}

	public void drawOrderedText(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
		if ((color >>> 24) == 0) return;
		textRenderer.method_22942(text, x, y, color, shadow, matrix4f(), vertexConsumers, class_327.class_6415.field_33993, 0, 0xF000F0);
	}

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		method_51439(textRenderer, class_2561.method_43470(text), x, y, color, true);
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		method_51439(textRenderer, text, x, y, color, true);
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		// The count is recorded too, whereas the game's item call draws only the model and leaves
		// the count to the overlay call.
		if (!stack.method_7960()) StandIn.draw("item " + stack.method_7909() + " x" + stack.getCount() + " " + at(x, y) + " " + at(x + 16, y + 16));
	}

	public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
		List<class_5481> lines = new ArrayList<>();
		for (class_2561 line : stack.getTooltip()) lines.add(line.method_30937());
		// Lines come from the stack alone, whereas the game takes them through the screen's item
		// tooltip and also passes the stack's tooltip image and style.
		method_51436(textRenderer, lines, class_8001.INSTANCE, x, y, false);
	}

	public void method_51436(class_327 textRenderer, List<class_5481> text, class_8000 positioner, int x, int y, boolean focused) {
		List<class_5684> components = new ArrayList<>();
		for (class_5481 line : text) components.add(class_5684.of(line));
		method_71273(textRenderer, components, x, y, positioner, null, focused);
	}

	/** The tooltip is drawn at the end of the frame; a focused one takes the place of another. */
	private void method_71273(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture, boolean focused) {
		if (field_60305 == null || focused) field_60305 = () -> method_71277(textRenderer, components, x, y, positioner, texture);
	}

	private void method_71277(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture) {
		method_51435(textRenderer, components, x, y, positioner, texture);
	}

	public void method_51435(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture) {
		if (components.isEmpty()) return;
		int width = 0;
		int height = components.size() == 1 ? -2 : 0;
		for (class_5684 component : components) {
			width = Math.max(width, component.getWidth(textRenderer));
			height += component.getHeight(textRenderer);
		}
		Vector2ic pos = positioner.getPosition(client.method_22683().method_4486(), client.method_22683().method_4502(), x, y, width, height);
		matrices.pushMatrix();
		// Only the bounds are recorded, with no padding, while the game draws a background and
		// frame a few pixels around them.
		StandIn.draw("tooltip " + at(pos.x(), pos.y()) + " " + at(pos.x() + width, pos.y() + height));
		int lineY = pos.y();
		for (int i = 0; i < components.size(); i++) {
			components.get(i).drawText(this, textRenderer, pos.x(), lineY);
			lineY += components.get(i).getHeight(textRenderer) + (i == 0 ? 2 : 0);
		}
		matrices.popMatrix();
	}

	/** Runs what was deferred to the end of the frame (the tooltip). */
	public void drawDeferredElements() {
		if (field_60305 != null) field_60305.run();
		field_60305 = null;
		vertexConsumers.draw();
	}
}
