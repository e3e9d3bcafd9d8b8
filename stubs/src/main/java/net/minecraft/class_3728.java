// Stand-in for Minecraft 1.21.8's SelectionManager (net.minecraft.class_3728); not the game: it edits
// a string through its getter and setter, at a cursor kept at the end.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class class_3728 {
	private final Supplier<String> stringGetter;
	private final Consumer<String> stringSetter;
	private final Predicate<String> stringFilter;

	public class_3728(Supplier<String> stringGetter, Consumer<String> stringSetter, Predicate<String> stringFilter) {
		this.stringGetter = stringGetter;
		this.stringSetter = stringSetter;
		this.stringFilter = stringFilter;
	}

	public boolean method_16199(char c) {
		if (c < ' ' || c == 127 || c == '§') return false;
		String text = stringGetter.get() + c;
		if (!stringFilter.test(text)) return false;
		stringSetter.accept(text);
		return true;
	}

	/** Deletes |offset| characters before the cursor (negative offset); the cursor is at the end. */
	public void method_27564(int offset) {
		String text = stringGetter.get();
		if (offset < 0) stringSetter.accept(text.substring(0, Math.max(0, text.length() + offset)));
	}
}
