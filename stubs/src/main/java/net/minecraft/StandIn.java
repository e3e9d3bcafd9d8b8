// Stand-in support, not a Minecraft class: where the stand-in game reports what it does, one line
// each (sent chat, sounds, screens, toasts), and the drawing recorded in the current frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class StandIn {
	public static Consumer<String> out = System.out::println;
	/** What the current frame drew, one entry a line. */
	public static final List<String> drawn = new ArrayList<>();

	private StandIn() {
	}

	public static void print(String line) {
		out.accept(line);
	}

	public static void draw(String line) {
		drawn.add(line);
	}

	public static String num(double v) {
		if (v == (long) v) return Long.toString((long) v);
		String s = String.format(java.util.Locale.ROOT, "%.3f", v);
		s = s.replaceAll("\\.?0+$", "");
		return s.equals("-0") ? "0" : s;
	}

	public static String color(int argb) {
		return String.format("#%08X", argb);
	}
}
