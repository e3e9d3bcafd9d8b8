// Stand-in for Minecraft 1.21.8's ChatHud (net.minecraft.class_338); not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
	private final List<class_2561> messages = new ArrayList<>();
	private final List<String> messageHistory = new ArrayList<>();

	public void addMessage(class_2561 message) {
		// Messages are kept without limit, while the game keeps at most one hundred.
		messages.add(message);
	}

	public void method_1803(String message) {
		if (messageHistory.isEmpty() || !messageHistory.getLast().equals(message)) messageHistory.add(message);
	}

	public void method_1808(boolean clearHistory) {
		messages.clear();
		if (clearHistory) messageHistory.clear();
	}
}
