// Part of the stand-in for YACL 3's slider controllers; not YACL: a slider over [min, max] in
// steps whose message is "<option name>: <value>" and whose value becomes the option's pending one.
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.class_2561;
import net.minecraft.class_357;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;

final class NumberSlider extends class_357 {
	private final Option<?> option;
	private final double min, max, step;
	private final DoubleFunction<class_2561> format;
	private final DoubleConsumer set;

	NumberSlider(int x, int y, int width, int height, Option<?> option, double value, double min, double max, double step, DoubleFunction<class_2561> format, DoubleConsumer set) {
		super(x, y, width, height, option.name(), Math.clamp((value - min) / (max - min), 0.0, 1.0));
		this.option = option;
		this.min = min;
		this.max = max;
		this.step = step;
		this.format = format;
		this.set = set;
		method_25346();
	}

	private double value() {
		return Math.min(max, min + Math.round((max - min) * field_22753 / step) * step);
	}

	@Override
	protected void method_25346() {
		method_25355(class_2561.method_43473().method_10852(option.name()).method_27693(": ").method_10852(format.apply(value())));
	}

	@Override
	protected void method_25344() {
		set.accept(value());
	}
}
