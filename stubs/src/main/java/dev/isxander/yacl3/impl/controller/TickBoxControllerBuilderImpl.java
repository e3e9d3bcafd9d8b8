// Stand-in for YACL 3's tick box controller; not YACL: a button "<option name>: ON/OFF" that
// flips the option's pending value.
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;

public class TickBoxControllerBuilderImpl implements ControllerBuilder<Boolean> {
	private final Option<Boolean> option;

	public TickBoxControllerBuilderImpl(Option<Boolean> option) {
		this.option = option;
	}

	@Override
	public class_339 widget(int x, int y, int width, int height) {
		return class_4185.method_46430(message(), button -> {
			option.requestSet(!option.pendingValue());
			button.method_25355(message());
		}).method_46434(x, y, width, height).method_46431();
	}

	private class_2561 message() {
		return class_2561.method_43473().method_10852(option.name()).method_27693(option.pendingValue() ? ": ON" : ": OFF");
	}
}
