// Stand-in for Minecraft 1.21.8's Style (net.minecraft.class_2583); not the game.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

	/** Colour as given (RGB; a top byte is kept as written), or null to inherit. */
	public final Integer color;
	public final Boolean bold, italic, underlined, strikethrough, obfuscated;

	private class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
	}

	public boolean isBold() {
		return Boolean.TRUE.equals(bold);
	}

	public boolean isItalic() {
		return Boolean.TRUE.equals(italic);
	}

	/**
	 * The value is stored unmasked here; the game's withColor keeps only the low 24 bits.
	 */
	public class_2583 method_36139(int color) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}

	public class_2583 method_10977(class_124 formatting) {
		return formatting == null || formatting.colorValue == null ? this : method_36139(formatting.colorValue);
	}

	/** As vanilla: a colour code or reset clears the other formats; a format code adds itself. */
	public class_2583 withFormatting(class_124 f) {
		if (f == class_124.field_1070) return field_24360;
		// A colour code leaves the five flags null (inherit) here, where the game's exclusive
		// formatting sets each of them false.
		if (f.colorValue != null) return new class_2583(f.colorValue, null, null, null, null, null);
		return switch (f) {
			case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, obfuscated);
			case field_1056 -> new class_2583(color, bold, true, underlined, strikethrough, obfuscated);
			case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
			case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
			default -> new class_2583(color, bold, italic, underlined, strikethrough, true);
		};
	}

	public class_2583 withParent(class_2583 parent) {
		if (this == field_24360) return parent;
		if (parent == field_24360) return this;
		return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
				italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
				strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold)
				&& Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
				&& Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
	}

	@Override
	public int hashCode() {
		return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated);
	}

	@Override
	public String toString() {
		// Shows only the colour, bold and italic here; the game's Style prints every field by
		// name.
		StringBuilder sb = new StringBuilder();
		if (color != null) sb.append(String.format("#%06X", color & 0xFFFFFF));
		if (isBold()) sb.append(" bold");
		if (isItalic()) sb.append(" italic");
		return sb.toString().trim();
	}
}
