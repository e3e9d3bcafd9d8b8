// Stand-in for Minecraft 1.21.8's TextWidget (net.minecraft.class_7842); not the game.
package net.minecraft;

public class class_7842 extends class_339 {
	private final class_327 textRenderer;
	private float horizontalAlignment = 0.5F;

	public class_7842(int width, int height, class_2561 message, class_327 textRenderer) {
		super(0, 0, width, height, message);
		this.textRenderer = textRenderer;
		this.field_22763 = false;
	}

	public class_7842 method_48596() {
		horizontalAlignment = 0.0F;
		return this;
	}

	public class_7842 method_48599() {
		horizontalAlignment = 1.0F;
		return this;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		int textWidth = textRenderer.method_27525(method_25369());
		// Wider text is drawn whole; the game trims it with an ellipsis.
		int x = method_46426() + Math.round(horizontalAlignment * (method_25368() - textWidth));
		int y = method_46427() + (method_25364() - textRenderer.field_2000) / 2;
		context.method_27535(textRenderer, method_25369(), x, y, 0xFFFFFFFF);
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
