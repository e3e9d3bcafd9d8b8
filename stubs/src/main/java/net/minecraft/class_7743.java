// Stand-in for Minecraft 1.21.8's AbstractSignEditScreen (net.minecraft.class_7743); not the game.
// Typed characters go to the current line; Done or closing the screen sends the four lines
// (printed as "sent sign: a | b | c | d").
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_7743 extends class_437 {
	private class_8242 field_43362;
	private final String[] messages = new String[4];
	private int currentRow;
	private class_3728 field_40429;

	protected class_7743(class_8242 text) {
		super(class_2561.method_43471("sign.edit"));
		this.field_43362 = text;
		for (int i = 0; i < 4; i++) messages[i] = text.method_49877(false)[i].getString();
	}

	@Override
	protected void method_25426() {
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419()).method_46434(field_22789 / 2 - 100, field_22790 / 4 + 144, 200, 20).method_46431());
		// The width limit is fixed at 90; the game takes it from the sign, and it is smaller for
		// hanging signs.
		field_40429 = new class_3728(() -> messages[currentRow], this::method_49913, s -> field_22787.field_1772.method_1727(s) <= 90);
	}

	private void method_49913(String message) {
		messages[currentRow] = message;
		field_43362 = field_43362.withMessage(currentRow, class_2561.method_43470(message));
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		field_40429.method_16199(chr);
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_UP) {
			currentRow = (currentRow + 3) % 4;
			return true;
		}
		if (keyCode == GLFW.GLFW_KEY_DOWN || keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
			currentRow = (currentRow + 1) % 4;
			return true;
		}
		// Only backspace edits here; the game's selection manager also handles delete, cursor
		// moves, copy and paste.
		if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
			field_40429.method_27564(-1);
			return true;
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_27534(field_22793, title, field_22789 / 2, 40, 0xFFFFFFFF);
		for (int i = 0; i < 4; i++) {
			context.method_25300(field_22793, (i == currentRow ? "> " : "") + messages[i], field_22789 / 2, 90 + i * 10, 0xFFFFFFFF);
		}
	}

	@Override
	public void method_25432() {
		StandIn.print("sent sign: " + String.join(" | ", messages));
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
