// Stand-in for Minecraft 1.21.8's Tooltip (net.minecraft.class_7919); not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7919 {
	private final class_2561 content;

	private class_7919(class_2561 content) {
		this.content = content;
	}

	public static class_7919 method_47407(class_2561 content) {
		return new class_7919(content);
	}

	/** One ordered line per '\n'-separated line of the content, styles kept. */
	public List<class_5481> getLines() {
		// The game also wraps each line to 170 pixels; no width limit applies here.
		List<class_5481> lines = new ArrayList<>();
		class_5250 line = class_2561.method_43473();
		List<class_5250> all = new ArrayList<>(List.of(line));
		class_2561.StyledVisitor splitter = new class_2561.StyledVisitor() {
			class_5250 current = line;

			@Override
			public void accept(String string, class_2583 style) {
				String[] parts = string.split("\n", -1);
				for (int i = 0; i < parts.length; i++) {
					if (i > 0) all.add(current = class_2561.method_43473());
					if (!parts[i].isEmpty()) current.method_10852(class_2561.method_43470(parts[i]).method_10862(style));
				}
			}
		};
		content.visit(splitter, class_2583.field_24360);
		for (class_5250 text : all) lines.add(class_2477.method_10517().method_30934(text));
		return lines;
	}
}
