// Stand-in for Minecraft 1.21.8's Screen (net.minecraft.class_437); not the game. Dispatch follows
// the game: Escape closes, other keys and typed characters go to the focused child.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
	protected final class_2561 title;
	private final List<class_364> field_22786 = new ArrayList<>();
	private final List<class_4068> drawables = new ArrayList<>();
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private class_364 focused;
	private boolean dragging;
	private boolean screenInitialized;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public class_2561 method_25440() {
		return title;
	}

	/** First display runs init(); a later display of the same screen keeps its widgets. */
	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		if (!screenInitialized) {
			method_25426();
			setInitialFocus();
		}
		screenInitialized = true;
	}

	protected void method_25426() {
	}

	protected void setInitialFocus() {
	}

	protected void method_48265(class_364 element) {
		method_25395(element);
	}

	protected void method_41843() {
		field_22786.clear();
		drawables.clear();
		method_25395(null);
		method_25426();
		setInitialFocus();
	}

	protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
		drawables.add(drawableElement);
		field_22786.add(drawableElement);
		return drawableElement;
	}

	protected <T extends class_364> T addSelectableChild(T child) {
		field_22786.add(child);
		return child;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		method_25420(context, mouseX, mouseY, deltaTicks);
		for (class_4068 drawable : List.copyOf(drawables)) drawable.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (field_22787 != null && field_22787.field_1687 != null) context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ESCAPE && shouldCloseOnEsc()) {
			method_25419();
			return true;
		}
		// Tab and the arrow keys don't move focus between children here, as they do in the game.
		// Every key other than Escape goes only to the focused child.
		return class_4069.super.method_25404(keyCode, scanCode, modifiers);
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25393() {
	}

	public void method_25432() {
	}

	public boolean method_25421() {
		return true;
	}

	@Override
	public List<? extends class_364> method_25396() {
		return field_22786;
	}

	public List<class_4068> drawables() {
		return drawables;
	}

	@Override
	public class_364 method_25399() {
		return focused;
	}

	@Override
	public void method_25395(class_364 element) {
		if (focused == element) return;
		if (focused != null) focused.method_25365(false);
		if (element != null) element.method_25365(true);
		focused = element;
	}

	@Override
	public boolean method_25397() {
		return dragging;
	}

	@Override
	public void method_25398(boolean dragging) {
		this.dragging = dragging;
	}

	@Override
	public void method_25365(boolean focused) {
	}

	@Override
	public boolean method_25370() {
		return false;
	}

	public static boolean method_25442() {
		return isDown(GLFW.GLFW_KEY_LEFT_SHIFT) || isDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
	}

	public static boolean method_25443() {
		return isDown(GLFW.GLFW_KEY_LEFT_ALT) || isDown(GLFW.GLFW_KEY_RIGHT_ALT);
	}

	public static boolean hasControlDown() {
		return isDown(GLFW.GLFW_KEY_LEFT_CONTROL) || isDown(GLFW.GLFW_KEY_RIGHT_CONTROL);
	}

	private static boolean isDown(int key) {
		return GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), key) == GLFW.GLFW_PRESS;
	}
}
