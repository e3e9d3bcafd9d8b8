// Stand-in for YACL 3's integer slider controller; not YACL: a slider over range() in step() steps.
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_339;

public class IntegerSliderControllerBuilderImpl implements ControllerBuilder<Integer> {
	private final Option<Integer> option;
	private int min, max = 100, step = 1;

	public IntegerSliderControllerBuilderImpl(Option<Integer> option) {
		this.option = option;
	}

	public IntegerSliderControllerBuilderImpl range(int min, int max) {
		this.min = min;
		this.max = max;
		return this;
	}

	public IntegerSliderControllerBuilderImpl step(int step) {
		this.step = step;
		return this;
	}

	@Override
	public class_339 widget(int x, int y, int width, int height) {
		return new NumberSlider(x, y, width, height, option, option.pendingValue(), min, max, step,
				value -> class_2561.method_43470(String.valueOf(Math.round(value))), value -> option.requestSet((int) Math.round(value)));
	}
}
