// Stand-in for Minecraft 1.21.8's MultilineTextWidget (net.minecraft.class_7940); not the game:
// lines break at '\n' and at the maximum width.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7940 extends class_339 {
	private final class_327 textRenderer;
	private boolean centered;
	private int maxWidth = Integer.MAX_VALUE;

	public class_7940(class_2561 message, class_327 textRenderer) {
		this(0, 0, message, textRenderer);
	}

	public class_7940(int x, int y, class_2561 message, class_327 textRenderer) {
		super(x, y, 0, 0, message);
		this.textRenderer = textRenderer;
		this.field_22763 = false;
		layout();
	}

	public class_7940 method_48981(boolean centered) {
		this.centered = centered;
		return this;
	}

	public class_7940 method_48984(int maxWidth) {
		this.maxWidth = maxWidth;
		layout();
		return this;
	}

	private List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (String paragraph : method_25369().getString().split("\n", -1)) {
			String rest = paragraph;
			do {
				// Breaks wherever the width runs out, even mid-word; the game breaks at spaces
				// when it can.
				String line = textRenderer.trimToWidth(rest, maxWidth);
				if (line.isEmpty() && !rest.isEmpty()) line = rest.substring(0, 1);
				lines.add(line);
				rest = rest.substring(line.length());
			} while (!rest.isEmpty());
		}
		return lines;
	}

	private void layout() {
		List<String> lines = lines();
		int width = 0;
		for (String line : lines) width = Math.max(width, textRenderer.method_1727(line));
		this.field_22758 = width;
		this.field_22759 = lines.size() * textRenderer.field_2000;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		int y = method_46427();
		for (String line : lines()) {
			int x = centered ? method_46426() + (method_25368() - textRenderer.method_1727(line)) / 2 : method_46426();
			context.method_25303(textRenderer, line, x, y, 0xFFFFFFFF);
			y += textRenderer.field_2000;
		}
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
