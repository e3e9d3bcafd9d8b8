// Stand-in for YACL 3's integer field controller; not YACL: a text field whose whole-number text,
// clamped to range(), becomes the option's pending value.
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;

public class IntegerFieldControllerBuilderImpl implements ControllerBuilder<Integer> {
	private final Option<Integer> option;
	private int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;

	public IntegerFieldControllerBuilderImpl(Option<Integer> option) {
		this.option = option;
	}

	public IntegerFieldControllerBuilderImpl range(int min, int max) {
		this.min = min;
		this.max = max;
		return this;
	}

	@Override
	public class_339 widget(int x, int y, int width, int height) {
		class_342 field = new class_342(class_310.method_1551().field_1772, x, y, width, height, option.name());
		field.method_1852(String.valueOf(option.pendingValue()));
		field.method_1863(text -> {
			try {
				option.requestSet(Math.clamp(Long.parseLong(text.trim()), min, max));
			} catch (NumberFormatException ignored) {
			}
		});
		return field;
	}
}
