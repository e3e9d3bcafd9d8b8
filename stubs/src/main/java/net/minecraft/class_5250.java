// Stand-in for Minecraft 1.21.8's MutableText (net.minecraft.class_5250); not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	private final class_7417 content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;
	private class_5481 field_39008 = class_5481.EMPTY;
	private class_2477 field_39009;

	class_5250(class_7417 content) {
		this.content = content;
	}

	@Override
	public class_7417 method_10851() {
		return content;
	}

	@Override
	public List<class_2561> method_10855() {
		return siblings;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	public class_5250 method_27693(String text) {
		return method_10852(class_2561.method_43470(text));
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
		return method_10862(styleUpdater.apply(style));
	}

	public class_5250 method_27692(class_124 formatting) {
		return method_10862(style.withFormatting(formatting));
	}

	public class_5250 method_54663(int color) {
		return method_10862(style.method_36139(color));
	}

	/** The ordered form is kept per language and rebuilt only when the language changes. */
	@Override
	public class_5481 method_30937() {
		class_2477 language = class_2477.method_10517();
		if (field_39009 != language) {
			field_39008 = language.method_30934(this);
			field_39009 = language;
		}
		return field_39008;
	}

	/**
	 * This gives the plain string; the game's MutableText prints its content, siblings and style
	 * instead.
	 */
	@Override
	public String toString() {
		return getString();
	}
}
