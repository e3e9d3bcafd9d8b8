// Stand-in for YACL 3's YetAnotherConfigLib; not YACL: the built config (title and categories)
// that generates its config screen.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import java.util.ArrayList;
import java.util.List;

public record YetAnotherConfigLib(class_2561 title, List<ConfigCategory> categories) {
	public static Builder createBuilder() {
		return new Builder();
	}

	public YACLScreen generateScreen(class_437 parent) {
		return new YACLScreen(this, parent);
	}

	public static final class Builder {
		private class_2561 title = class_2561.method_43473();
		private final List<ConfigCategory> categories = new ArrayList<>();

		public Builder title(class_2561 title) {
			this.title = title;
			return this;
		}

		public Builder category(ConfigCategory category) {
			categories.add(category);
			return this;
		}

		public YetAnotherConfigLib build() {
			return new YetAnotherConfigLib(title, List.copyOf(categories));
		}
	}
}
