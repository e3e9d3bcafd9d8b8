// Stand-in for YACL 3's OptionGroup; not YACL: a named list of options within a category.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public record OptionGroup(class_2561 name, boolean collapsed, List<Option<?>> options) {
	public static Builder createBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private class_2561 name = class_2561.method_43473();
		private boolean collapsed;
		private final List<Option<?>> options = new ArrayList<>();

		public Builder name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder collapsed(boolean collapsed) {
			this.collapsed = collapsed;
			return this;
		}

		public Builder option(Option<?> option) {
			options.add(option);
			return this;
		}

		public Builder options(Collection<? extends Option<?>> options) {
			this.options.addAll(options);
			return this;
		}

		public OptionGroup build() {
			return new OptionGroup(name, collapsed, List.copyOf(options));
		}
	}
}
