// Stand-in for Minecraft 1.21.8's LoreComponent (net.minecraft.class_9290); not the game: the lore
// lines, and the same lines in the lore style (dark purple, italic) that the tooltip shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public record class_9290(List<class_2561> lines, List<class_2561> comp_2401) implements class_9299 {
	private static final class_2583 STYLE = class_2583.field_24360.withFormatting(class_124.field_1064).withFormatting(class_124.field_1056);

	/**
	 * There is no limit on the number of lines, unlike the game's component, which refuses more
	 * than 256.
	 */
	public static class_9290 of(List<class_2561> lines) {
		List<class_2561> styled = new ArrayList<>();
		for (class_2561 line : lines) {
			class_5250 copy = class_2561.method_43473().method_10862(line.method_10866().withParent(STYLE));
			copy.method_10855().add(class_2561.method_43470(line.method_10851().asString()));
			line.method_10855().forEach(copy::method_10852);
			styled.add(copy);
		}
		return new class_9290(List.copyOf(lines), List.copyOf(styled));
	}

	@Override
	public void method_57409(class_1792.class_9635 context, Consumer<class_2561> textConsumer, class_1836 type, class_9473 components) {
		comp_2401.forEach(textConsumer);
	}
}
