// Stand-in for Minecraft 1.21.8's ClickableWidget (net.minecraft.class_339); not the game. A click
// needs the widget active and visible, the left button and the pointer inside it.
package net.minecraft;

import java.time.Duration;

public abstract class class_339 implements class_4068, class_364, class_8021 {
	protected int field_22758;
	protected int field_22759;
	private int x;
	private int y;
	private class_2561 message;
	protected boolean hovered;
	public boolean field_22763 = true;
	public boolean field_22764 = true;
	protected float field_22765 = 1.0F;
	private boolean focused;
	private class_7919 tooltip;
	private Duration tooltipDelay = Duration.ZERO;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	@Override
	public final void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (!field_22764) return;
		// The game also requires the pointer to be inside the current scissor area, which is not
		// tracked here.
		hovered = isMouseInside(mouseX, mouseY);
		method_48579(context, mouseX, mouseY, deltaTicks);
		// The tooltip shows at once while hovered and ignores tooltipDelay, which the game waits
		// out before showing it.
		if (tooltip != null && hovered) context.method_51436(class_310.method_1551().field_1772, tooltip.getLines(), class_8001.INSTANCE, mouseX, mouseY, method_25370());
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks);

	protected abstract void method_47399(class_6382 builder);

	protected void method_37021(class_6382 builder) {
		builder.put("title", message.getString());
	}

	/** Draws the message centred between the margins, in the widget's colour. */
	protected void method_49604(class_332 context, class_327 textRenderer, int xMargin, int color) {
		int width = textRenderer.method_27525(message);
		int left = x + xMargin, right = x + field_22758 - xMargin;
		// Text that is too wide starts at the left margin and overflows, while the game clips it
		// to the margins and scrolls it back and forth.
		int textX = width > right - left ? left : (left + right) / 2 - width / 2;
		context.method_51439(textRenderer, message, textX, y + (field_22759 - 8) / 2, color, true);
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	public void method_47402(Duration delay) {
		this.tooltipDelay = delay;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public boolean method_49606() {
		return hovered;
	}

	public void onClick(double mouseX, double mouseY) {
	}

	public void method_25357(double mouseX, double mouseY) {
	}

	protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (field_22763 && field_22764 && isValidClickButton(button) && isMouseInside(mouseX, mouseY)) {
			method_25354(class_310.method_1551().getSoundManager());
			onClick(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean method_25406(double mouseX, double mouseY, int button) {
		if (isValidClickButton(button)) {
			method_25357(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		if (isValidClickButton(button)) {
			method_25349(mouseX, mouseY, deltaX, deltaY);
			return true;
		}
		return false;
	}

	protected boolean isValidClickButton(int button) {
		return button == 0;
	}

	private boolean isMouseInside(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < method_55442() && mouseY < y + method_25364();
	}

	@Override
	public boolean method_25405(double mouseX, double mouseY) {
		return field_22763 && field_22764 && isMouseInside(mouseX, mouseY);
	}

	public void method_25354(class_1144 soundManager) {
		soundManager.play(class_3417.UI_BUTTON_CLICK, 0.25F, 1.0F);
	}

	@Override
	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean method_25370() {
		return focused;
	}

	@Override
	public int method_46426() {
		return x;
	}

	@Override
	public int method_46427() {
		return y;
	}

	@Override
	public void method_46421(int x) {
		this.x = x;
	}

	@Override
	public void method_46419(int y) {
		this.y = y;
	}

	@Override
	public int method_25368() {
		return field_22758;
	}

	@Override
	public int method_25364() {
		return field_22759;
	}

	public void setWidth(int width) {
		this.field_22758 = width;
	}

	public void method_53533(int height) {
		this.field_22759 = height;
	}

	public int method_55442() {
		return x + method_25368();
	}
}
