// Stand-in for Minecraft 1.21.8's HandledScreen (net.minecraft.class_465); not the game. A click on a
// slot, or a hotbar key over one, becomes a slot click sent to the server (printed as
// "slot click: slot button action") and applied to the handler.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
	protected final T field_2797;
	protected int backgroundWidth = 176;
	protected int backgroundHeight = 166;
	protected int x;
	protected int y;

	public class_465(T handler, class_2561 title) {
		super(title);
		this.field_2797 = handler;
	}

	@Override
	public T method_17577() {
		return field_2797;
	}

	@Override
	protected void method_25426() {
		x = (field_22789 - backgroundWidth) / 2;
		y = (field_22790 - backgroundHeight) / 2;
	}

	public class_1735 getSlotAt(double mouseX, double mouseY) {
		for (class_1735 slot : field_2797.slots) {
			if (mouseX >= x + slot.x - 1 && mouseX < x + slot.x + 17 && mouseY >= y + slot.y - 1 && mouseY < y + slot.y + 17) return slot;
		}
		return null;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.drawGuiSprite(class_2960.method_60656("container/background"), x, y, backgroundWidth, backgroundHeight);
		context.method_51439(field_22793, title, x + 8, y + 6, 0xFF404040, false);
		for (class_1735 slot : field_2797.slots) context.method_51427(slot.getStack(), x + slot.x, y + slot.y);
		class_1735 hovered = getSlotAt(mouseX, mouseY);
		if (hovered != null && field_2797.method_34255().method_7960() && !hovered.getStack().method_7960()) {
			context.method_51446(field_22793, hovered.getStack(), mouseX, mouseY);
		}
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (super.method_25402(mouseX, mouseY, button)) return true;
		class_1735 slot = getSlotAt(mouseX, mouseY);
		if (slot == null) return false;
		method_2383(slot, slot.field_7874, button, method_25442() ? class_1713.field_7794 : class_1713.field_7790);
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (super.method_25404(keyCode, scanCode, modifiers)) return true;
		// E is fixed here; the game closes on whatever key the inventory binding holds, which is E
		// by default.
		if (keyCode == GLFW.GLFW_KEY_E) {
			method_25419();
			return true;
		}
		class_1735 slot = getSlotAt(field_22787.field_1729.scaledX(), field_22787.field_1729.scaledY());
		if (slot != null && keyCode >= GLFW.GLFW_KEY_1 && keyCode <= GLFW.GLFW_KEY_9) {
			method_2383(slot, slot.field_7874, keyCode - GLFW.GLFW_KEY_1, class_1713.field_7791);
			return true;
		}
		return false;
	}

	protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
		if (slot != null) slotId = slot.field_7874;
		field_22787.clickSlot(field_2797, slotId, button, actionType);
	}

	/** Closing hands the player back its own inventory's handler. */
	@Override
	public void method_25419() {
		// Only the local handler is swapped here; the game also tells the server that the
		// container closed.
		field_22787.field_1724.currentScreenHandler = field_22787.field_1724.playerScreenHandler;
		super.method_25419();
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
