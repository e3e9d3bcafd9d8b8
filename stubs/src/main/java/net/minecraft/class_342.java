// Stand-in for Minecraft 1.21.8's TextFieldWidget (net.minecraft.class_342); not the game. Keeps
// its text and cursor and calls its change listener as the game does.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private int maxLength = 32;
	private boolean field_2095 = true;
	private int selectionStart;
	private int selectionEnd;
	private Consumer<String> changedListener;
	private class_2561 placeholder;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
		this.textRenderer = textRenderer;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		selectionStart = selectionEnd = this.text.length();
		method_1874(text);
	}

	public String method_1882() {
		return text;
	}

	/** Writes at the cursor, replacing the selection, within the maximum length. */
	public void write(String input) {
		int start = Math.min(selectionStart, selectionEnd), end = Math.max(selectionStart, selectionEnd);
		String filtered = input.replaceAll("[\\x00-\\x1F\\x7F§]", "");
		int room = maxLength - text.length() + (end - start);
		if (filtered.length() > room) filtered = filtered.substring(0, Math.max(room, 0));
		// No text predicate is checked here, while the game leaves the text unchanged when its
		// predicate rejects the result.
		text = text.substring(0, start) + filtered + text.substring(end);
		selectionStart = selectionEnd = start + filtered.length();
		method_1874(text);
	}

	private void erase(int offset) {
		if (selectionStart != selectionEnd) {
			write("");
			return;
		}
		int target = Math.max(0, Math.min(text.length(), selectionStart + offset));
		int start = Math.min(target, selectionStart), end = Math.max(target, selectionStart);
		if (start == end) return;
		text = text.substring(0, start) + text.substring(end);
		selectionStart = selectionEnd = start;
		method_1874(text);
	}

	private void method_1874(String newText) {
		if (changedListener != null) changedListener.accept(newText);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		if (text.length() > maxLength) {
			text = text.substring(0, maxLength);
			method_1874(text);
		}
	}

	public int method_1881() {
		return selectionStart;
	}

	public void method_1883(int cursor, boolean shiftKeyPressed) {
		selectionStart = Math.max(0, Math.min(text.length(), cursor));
		if (!shiftKeyPressed) selectionEnd = selectionStart;
	}

	public boolean method_20315() {
		return method_1885() && method_25370();
	}

	public boolean method_1885() {
		return field_22764;
	}

	public boolean method_1851() {
		return field_2095;
	}

	public void setDrawsBackground(boolean drawsBackground) {
		this.field_2095 = drawsBackground;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// The game also requires the field to be editable and handles shift selection, word moves,
		// copy and cut, which this stub does not.
		if (!method_20315()) return false;
		boolean ctrl = (modifiers & GLFW.GLFW_MOD_CONTROL) != 0;
		switch (keyCode) {
			case GLFW.GLFW_KEY_BACKSPACE -> erase(-1);
			case GLFW.GLFW_KEY_DELETE -> erase(1);
			case GLFW.GLFW_KEY_LEFT -> method_1883(selectionStart - 1, false);
			case GLFW.GLFW_KEY_RIGHT -> method_1883(selectionStart + 1, false);
			case GLFW.GLFW_KEY_HOME -> method_1883(0, false);
			case GLFW.GLFW_KEY_END -> method_1883(text.length(), false);
			case GLFW.GLFW_KEY_V -> {
				if (!ctrl) return false;
				write(class_310.method_1551().field_1774.method_1460());
			}
			case GLFW.GLFW_KEY_A -> {
				if (!ctrl) return false;
				selectionStart = text.length();
				selectionEnd = 0;
			}
			default -> {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!method_20315() || chr < ' ' || chr == 127 || chr == '§') return false;
		write(Character.toString(chr));
		return true;
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		int offset = (int) mouseX - method_46426() - (method_1851() ? 4 : 0);
		// The offset is measured from the start of the text, whereas the game adds the index of
		// the first visible character for scrolled text.
		method_1883(textRenderer.trimToWidth(text, offset).length(), false);
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (!method_1885()) return;
		if (method_1851()) {
			context.drawGuiSprite(class_2960.method_60656(method_25370() ? "widget/text_field_highlighted" : "widget/text_field"), method_46426(), method_46427(), method_25368(), method_25364());
		}
		// No cursor, selection or scrolling is drawn, unlike the game's field.
		int x = method_1851() ? method_46426() + 4 : method_46426();
		int y = method_1851() ? method_46427() + (field_22759 - 8) / 2 : method_46427();
		if (text.isEmpty() && placeholder != null && !method_25370()) context.method_27535(textRenderer, placeholder, x, y, 0xFF707070);
		else context.method_25303(textRenderer, text, x, y, 0xFFE0E0E0);
	}

	@Override
	protected void method_47399(class_6382 builder) {
		builder.put("title", text);
	}
}
