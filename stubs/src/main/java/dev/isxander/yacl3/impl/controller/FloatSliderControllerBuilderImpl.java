// Stand-in for YACL 3's float slider controller; not YACL: a slider over range() in step() steps,
// its value shown through formatValue().
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_339;

import java.util.function.Function;

public class FloatSliderControllerBuilderImpl implements ControllerBuilder<Float> {
	private final Option<Float> option;
	private float min, max = 1, step = 0.1f;
	private Function<Float, class_2561> formatValue = value -> class_2561.method_43470(String.valueOf(value));

	public FloatSliderControllerBuilderImpl(Option<Float> option) {
		this.option = option;
	}

	public FloatSliderControllerBuilderImpl range(float min, float max) {
		this.min = min;
		this.max = max;
		return this;
	}

	public FloatSliderControllerBuilderImpl step(float step) {
		this.step = step;
		return this;
	}

	public FloatSliderControllerBuilderImpl formatValue(Function<Float, class_2561> formatValue) {
		this.formatValue = formatValue;
		return this;
	}

	@Override
	public class_339 widget(int x, int y, int width, int height) {
		return new NumberSlider(x, y, width, height, option, option.pendingValue(), min, max, step,
				value -> formatValue.apply((float) value), value -> option.requestSet((float) value));
	}
}
