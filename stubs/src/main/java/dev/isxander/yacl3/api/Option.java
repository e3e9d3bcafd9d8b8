// Stand-in for YACL 3's Option; not YACL: a named value bound to a getter and setter. The screen
// edits a pending value, which reaches the setter only on applyValue (the screen's Save).
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Option<T> {
	class_2561 name();

	T pendingValue();

	void requestSet(T value);

	/** The widget that shows and edits this option on the config screen. */
	class_339 widget(YACLScreen screen, int x, int y, int width, int height);

	default void applyValue() {
	}

	default void forgetPendingValue() {
	}

	static <T> Builder<T> createBuilder() {
		return new Builder<>();
	}

	final class Builder<T> {
		private class_2561 name = class_2561.method_43473();
		private OptionDescription description = OptionDescription.of();
		private T defaultValue;
		private Supplier<T> getter;
		private Consumer<T> setter;
		private Function<Option<T>, ControllerBuilder<T>> controller;

		public Builder<T> name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder<T> description(OptionDescription description) {
			this.description = description;
			return this;
		}

		public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
			this.defaultValue = defaultValue;
			this.getter = getter;
			this.setter = setter;
			return this;
		}

		public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
			this.controller = controller;
			return this;
		}

		public Option<T> build() {
			return new Bound<>(this);
		}
	}

	final class Bound<T> implements Option<T> {
		private final class_2561 name;
		private final OptionDescription description;
		private final T defaultValue;
		private final Supplier<T> getter;
		private final Consumer<T> setter;
		private final ControllerBuilder<T> controller;
		private T pending;

		private Bound(Builder<T> builder) {
			name = builder.name;
			description = builder.description;
			defaultValue = builder.defaultValue;
			getter = builder.getter;
			setter = builder.setter;
			pending = getter.get();
			controller = builder.controller.apply(this);
		}

		@Override
		public class_2561 name() {
			return name;
		}

		@Override
		public T pendingValue() {
			return pending;
		}

		@Override
		public void requestSet(T value) {
			pending = value;
		}

		@Override
		public void applyValue() {
			if (!Objects.equals(pending, getter.get())) setter.accept(pending);
		}

		@Override
		public void forgetPendingValue() {
			pending = getter.get();
		}

		@Override
		public class_339 widget(YACLScreen screen, int x, int y, int width, int height) {
			class_339 widget = controller.widget(x, y, width, height);
			if (description.lines().isEmpty()) return widget;
			class_5250 tooltip = class_2561.method_43473();
			for (int i = 0; i < description.lines().size(); i++) tooltip.method_27693(i == 0 ? "" : "\n").method_10852(description.lines().get(i));
			// The description becomes this widget's tooltip here, unlike YACL, which shows an
			// option's description in a panel beside the option list.
			widget.method_47400(class_7919.method_47407(tooltip));
			return widget;
		}
	}
}
