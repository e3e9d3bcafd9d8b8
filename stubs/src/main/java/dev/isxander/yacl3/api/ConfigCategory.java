// Stand-in for YACL 3's ConfigCategory; not YACL: a named tab of the config screen. options() holds
// every option of the category, those of its groups included, in the order they were added.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.List;

public record ConfigCategory(class_2561 name, List<OptionGroup> groups, List<Option<?>> options) {
	public static Builder createBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private class_2561 name = class_2561.method_43473();
		private final List<OptionGroup> groups = new ArrayList<>();
		private final List<Option<?>> options = new ArrayList<>();

		public Builder name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder option(Option<?> option) {
			options.add(option);
			return this;
		}

		public Builder group(OptionGroup group) {
			groups.add(group);
			options.addAll(group.options());
			return this;
		}

		public ConfigCategory build() {
			return new ConfigCategory(name, List.copyOf(groups), List.copyOf(options));
		}
	}
}
