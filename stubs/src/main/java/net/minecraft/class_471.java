// Stand-in for Minecraft 1.21.8's AnvilScreen (net.minecraft.class_471); not the game: the name
// field follows the item put in the first slot.
package net.minecraft;

public class class_471 extends class_465<class_1706> implements class_1712 {
	private class_342 nameField;

	public class_471(class_1706 handler, class_1661 inventory, class_2561 title) {
		super(handler, title);
		handler.addListener(this);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		nameField = new class_342(field_22793, x + 62, y + 24, 103, 12, class_2561.method_43471("container.repair"));
		nameField.method_1880(50);
		method_37063(nameField);
	}

	@Override
	public void method_7635(class_1703 handler, int slotId, class_1799 stack) {
		// Unlike the game, the field stays editable when the slot empties.
		if (slotId == 0 && nameField != null) nameField.method_1852(stack.method_7960() ? "" : stack.method_7964().getString());
	}
}
