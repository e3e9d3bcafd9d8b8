// Stand-in for Minecraft 1.21.8's ChatScreen (net.minecraft.class_408); not the game. Enter sends
// the field's text through the player's network handler and keeps it in the chat history.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_408 extends class_437 {
	protected class_342 field_2382;
	private final String originalChatText;

	public class_408(String originalChatText) {
		super(class_2561.method_43471("chat_screen.title"));
		this.originalChatText = originalChatText;
	}

	@Override
	protected void method_25426() {
		field_2382 = new class_342(field_22787.field_1772, 4, field_22790 - 12, field_22789 - 4, 12, class_2561.method_43471("chat.editBox"));
		field_2382.method_1880(256);
		field_2382.setDrawsBackground(false);
		field_2382.method_1852(originalChatText);
		addSelectableChild(field_2382);
		method_48265(field_2382);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (super.method_25404(keyCode, scanCode, modifiers)) return true;
		if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
			method_44056(field_2382.method_1882(), true);
			field_22787.method_1507(null);
			return true;
		}
		// Up and Down do nothing here. The game's chat screen steps through the sent-message
		// history with them.
		return false;
	}

	public void method_44056(String chatText, boolean addToHistory) {
		chatText = class_3544.method_43681(chatText.trim().replaceAll("\\s+", " "));
		if (chatText.isEmpty()) return;
		if (addToHistory) field_22787.field_1705.method_1743().method_1803(chatText);
		if (chatText.startsWith("/")) field_22787.field_1724.field_3944.method_45730(chatText.substring(1));
		else field_22787.field_1724.field_3944.method_45729(chatText);
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		context.method_25294(2, field_22790 - 14, field_22789 - 2, field_22790 - 2, 0x80000000);
		field_2382.method_25394(context, mouseX, mouseY, deltaTicks);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
