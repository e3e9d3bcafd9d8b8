// Stand-in for Minecraft 1.21.8's OrderedText (net.minecraft.class_5481); not the game. It is a
// fixed sequence of styled code points.
package net.minecraft;

public interface class_5481 {
	class_5481 EMPTY = visitor -> true;

	boolean accept(CharVisitor visitor);

	default String plain() {
		StringBuilder sb = new StringBuilder();
		accept((index, style, codePoint) -> {
			sb.appendCodePoint(codePoint);
			return true;
		});
		return sb.toString();
	}

	interface CharVisitor {
		boolean accept(int index, class_2583 style, int codePoint);
	}
}
