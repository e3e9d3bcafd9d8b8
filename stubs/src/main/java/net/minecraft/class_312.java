// Stand-in for Minecraft 1.21.8's Mouse (net.minecraft.class_312); not the game. Positions are in
// framebuffer pixels; screens get them scaled to the GUI.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
	private final class_310 client;
	private double x;
	private double y;
	private int activeButton = -1;

	public class_312(class_310 client) {
		this.client = client;
	}

	public double method_1603() {
		return x;
	}

	public double method_1604() {
		return y;
	}

	public double scaledX() {
		return x * client.method_22683().method_4486() / client.method_22683().method_4489();
	}

	public double scaledY() {
		return y * client.method_22683().method_4502() / client.method_22683().method_4506();
	}

	public void onCursorPos(long window, double x, double y) {
		double oldX = scaledX(), oldY = scaledY();
		this.x = x;
		this.y = y;
		class_437 screen = client.field_1755;
		if (screen != null && activeButton != -1) {
			screen.method_25403(scaledX(), scaledY(), activeButton, scaledX() - oldX, scaledY() - oldY);
		}
	}

	public void onMouseButton(long window, int button, int action, int mods) {
		boolean press = action == GLFW.GLFW_PRESS;
		GLFW.setMouseButton(button, press);
		if (press) activeButton = button;
		else if (activeButton == button) activeButton = -1;
		class_437 screen = client.field_1755;
		if (screen != null) {
			if (press) screen.method_25402(scaledX(), scaledY(), button);
			else screen.method_25406(scaledX(), scaledY(), button);
			return;
		}
		class_3675.class_306 key = class_3675.class_307.field_1672.method_1447(button);
		class_304.setKeyPressed(key, press);
		if (press) class_304.onKeyPressed(key);
	}

	private void method_1598(long window, double horizontal, double vertical) {
		class_437 screen = client.field_1755;
		if (screen != null) {
			screen.method_25401(scaledX(), scaledY(), horizontal, vertical);
		} else if (client.field_1724 != null && vertical != 0) {
			class_1661 inventory = client.field_1724.method_31548();
			// Moves one slot per event using only the sign, whereas the game first scales the
			// scroll by the wheel sensitivity option.
			inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - (int) Math.signum(vertical), 9));
		}
	}

	public void onMouseScroll(long window, double horizontal, double vertical) {
		method_1598(window, horizontal, vertical);
	}
}
