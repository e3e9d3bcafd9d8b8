// Stand-in for Minecraft 1.21.8's Keyboard (net.minecraft.class_309); not the game. Key events
// reach the open screen; with none open they press key bindings, as in the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
	private final class_310 client;
	private String clipboard = "";

	public class_309(class_310 client) {
		this.client = client;
	}

	/**
	 * The clipboard is a field here that starts empty; the game reads and writes the system
	 * clipboard.
	 */
	public String method_1460() {
		return clipboard;
	}

	public void method_1455(String clipboard) {
		this.clipboard = clipboard;
		StandIn.print("clipboard: " + clipboard);
	}

	public void onKey(long window, int key, int scancode, int action, int modifiers) {
		GLFW.setKey(key, action != GLFW.GLFW_RELEASE);
		class_437 screen = client.field_1755;
		if (screen != null && action != GLFW.GLFW_RELEASE && screen.method_25404(key, scancode, modifiers)) return;
		class_3675.class_306 inputKey = class_3675.method_15985(key, scancode);
		if (action == GLFW.GLFW_RELEASE) {
			class_304.setKeyPressed(inputKey, false);
		} else if (client.field_1755 == null) {
			class_304.setKeyPressed(inputKey, true);
			class_304.onKeyPressed(inputKey);
		}
	}

	public void onChar(long window, int codePoint, int modifiers) {
		class_437 screen = client.field_1755;
		if (screen == null) return;
		for (char c : Character.toChars(codePoint)) screen.method_25400(c, modifiers);
	}
}
