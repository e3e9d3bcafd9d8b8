// Stand-in for Minecraft 1.21.8's SliderWidget (net.minecraft.class_357); not the game. The pointer
// maps to 0..1 across the track; the constructor does not call updateMessage.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 text, double value) {
		super(x, y, width, height, text);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	private void setValueFromMouse(double mouseX) {
		setValue((mouseX - (method_46426() + 4)) / (field_22758 - 8));
	}

	private void setValue(double value) {
		double old = field_22753;
		field_22753 = class_3532.method_15350(value, 0.0, 1.0);
		if (old != field_22753) method_25344();
		method_25346();
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	@Override
	protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
		setValueFromMouse(mouseX);
		super.method_25349(mouseX, mouseY, deltaX, deltaY);
	}

	@Override
	public void method_25357(double mouseX, double mouseY) {
		super.method_25354(class_310.method_1551().getSoundManager());
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Left and Right always move the value here, and Enter or Space do nothing. The game's
		// slider answers the arrows only after Enter or Space has switched it into its
		// slider-focused mode.
		if (keyCode == GLFW.GLFW_KEY_LEFT || keyCode == GLFW.GLFW_KEY_RIGHT) {
			setValue(field_22753 + (keyCode == GLFW.GLFW_KEY_LEFT ? -1.0F : 1.0F) / (field_22758 - 8));
			return true;
		}
		return false;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		context.drawGuiSprite(class_2960.method_60656("widget/slider"), method_46426(), method_46427(), method_25368(), method_25364());
		context.drawGuiSprite(class_2960.method_60656(method_49606() ? "widget/slider_handle_highlighted" : "widget/slider_handle"),
				method_46426() + (int) (field_22753 * (field_22758 - 8)), method_46427(), 8, method_25364());
		method_49604(context, class_310.method_1551().field_1772, 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	@Override
	protected void method_47399(class_6382 builder) {
		method_37021(builder);
	}
}
