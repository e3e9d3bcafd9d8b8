// Stand-in for YACL 3's ButtonOption; not YACL: an option that is a button on the config screen;
// pressing it calls its action with the screen and the option.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;

import java.util.function.BiConsumer;

public interface ButtonOption extends Option<BiConsumer<YACLScreen, ButtonOption>> {
	static Builder createBuilder() {
		return new Builder();
	}

	final class Builder {
		private class_2561 name = class_2561.method_43473();
		private class_2561 text = class_2561.method_43473();
		private BiConsumer<YACLScreen, ButtonOption> action = (screen, option) -> {
		};

		public Builder name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder text(class_2561 text) {
			this.text = text;
			return this;
		}

		public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
			this.action = action;
			return this;
		}

		public ButtonOption build() {
			class_2561 name = this.name, message = class_2561.method_43473().method_10852(name).method_27693(": ").method_10852(text);
			BiConsumer<YACLScreen, ButtonOption> action = this.action;
			return new ButtonOption() {
				@Override
				public class_2561 name() {
					return name;
				}

				@Override
				public BiConsumer<YACLScreen, ButtonOption> pendingValue() {
					return action;
				}

				@Override
				public void requestSet(BiConsumer<YACLScreen, ButtonOption> value) {
				}

				@Override
				public class_339 widget(YACLScreen screen, int x, int y, int width, int height) {
					return class_4185.method_46430(message, button -> action.accept(screen, this)).method_46434(x, y, width, height).method_46431();
				}
			};
		}
	}
}
