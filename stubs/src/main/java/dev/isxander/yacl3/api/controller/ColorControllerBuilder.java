// Stand-in for YACL 3's ColorControllerBuilder; not YACL: a text field holding the colour as hex,
// #AARRGGBB with alpha allowed, else #RRGGBB (opaque).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;

import java.awt.Color;

public final class ColorControllerBuilder implements ControllerBuilder<Color> {
	private final Option<Color> option;
	private boolean allowAlpha;

	private ColorControllerBuilder(Option<Color> option) {
		this.option = option;
	}

	public static ColorControllerBuilder create(Option<Color> option) {
		return new ColorControllerBuilder(option);
	}

	public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
		this.allowAlpha = allowAlpha;
		return this;
	}

	@Override
	public class_339 widget(int x, int y, int width, int height) {
		class_342 field = new class_342(class_310.method_1551().field_1772, x, y, width, height, option.name());
		int argb = option.pendingValue().getRGB();
		field.method_1852(allowAlpha ? String.format("#%08X", argb) : String.format("#%06X", argb & 0xFFFFFF));
		field.method_1863(text -> {
			String hex = text.trim().replaceFirst("^#", "");
			if (!hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) return;
			int value = (int) Long.parseLong(hex, 16);
			option.requestSet(new Color(allowAlpha && hex.length() == 8 ? value : value | 0xFF000000, true));
		});
		return field;
	}
}
