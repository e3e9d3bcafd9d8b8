// Stand-in for Minecraft 1.21.8's ParentElement (net.minecraft.class_4069); not the game.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
	/** children */
	List<? extends class_364> method_25396();

	class_364 method_25399();

	void method_25395(class_364 focused);

	/** isDragging */
	boolean method_25397();

	/** setDragging */
	void method_25398(boolean dragging);

	/** The click goes to the first child under the pointer that takes it; it gets the focus. */
	@Override
	default boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : List.copyOf(method_25396())) {
			if (child.method_25405(mouseX, mouseY) && child.method_25402(mouseX, mouseY, button)) {
				method_25395(child);
				if (button == 0) method_25398(true);
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean method_25406(double mouseX, double mouseY, int button) {
		if (button == 0 && method_25397()) {
			method_25398(false);
			if (method_25399() != null) return method_25399().method_25406(mouseX, mouseY, button);
		}
		return false;
	}

	@Override
	default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return method_25399() != null && method_25397() && button == 0 && method_25399().method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		for (class_364 child : List.copyOf(method_25396())) {
			if (child.method_25405(mouseX, mouseY)) return child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
		}
		return false;
	}

	@Override
	default boolean method_25404(int keyCode, int scanCode, int modifiers) {
		return method_25399() != null && method_25399().method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	default boolean method_25400(char chr, int modifiers) {
		return method_25399() != null && method_25399().method_25400(chr, modifiers);
	}
}
