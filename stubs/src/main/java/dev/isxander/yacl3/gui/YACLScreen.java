// Stand-in for YACL 3's config screen; not YACL: one category at a time, a button per category in
// a row at the top, one option widget per row below (text fields right of their name), Save
// (applies the pending values) and Done (back to the parent, as Escape) at the bottom.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import java.util.List;
import java.util.stream.Stream;

public class YACLScreen extends class_437 {
	private final YetAnotherConfigLib config;
	private final class_437 parent;
	private int category;

	public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
		super(config.title());
		this.config = config;
		this.parent = parent;
		options().forEach(Option::forgetPendingValue);
	}

	private Stream<Option<?>> options() {
		return config.categories().stream().flatMap(c -> c.options().stream());
	}

	@Override
	protected void method_25426() {
		List<ConfigCategory> categories = config.categories();
		int tab = (field_22789 - 4) / Math.max(1, categories.size());
		for (int i = 0; i < categories.size(); i++) {
			int index = i;
			method_37063(button(categories.get(i).name(), 4 + i * tab, 4, tab - 4, () -> {
				category = index;
				method_41843();
			}));
		}
		List<Option<?>> options = categories.isEmpty() ? List.of() : categories.get(category).options();
		int row = Math.min(22, (field_22790 - 56) / Math.max(1, options.size()));
		for (int i = 0; i < options.size(); i++) {
			class_339 widget = options.get(i).widget(this, 40, 28 + i * row, field_22789 - 80, row - 2);
			if (widget instanceof class_342) {
				widget.method_46421(field_22789 / 2);
				widget.setWidth(field_22789 / 2 - 40);
			}
			method_37063(widget);
		}
		method_37063(button(class_2561.method_43470("Save"), field_22789 / 2 - 104, field_22790 - 24, 100, () -> {
			options().forEach(Option::applyValue);
			options().forEach(Option::forgetPendingValue);
			method_41843();
		}));
		method_37063(button(class_2561.method_43470("Done"), field_22789 / 2 + 4, field_22790 - 24, 100, this::method_25419));
	}

	private static class_4185 button(class_2561 message, int x, int y, int width, Runnable action) {
		return class_4185.method_46430(message, b -> action.run()).method_46434(x, y, width, 20).method_46431();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		for (class_364 child : method_25396()) {
			if (child instanceof class_342 field) context.method_27535(field_22793, field.method_25369(), 40, field.method_46427() + (field.method_25364() - 8) / 2, 0xFFFFFFFF);
		}
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}
}
