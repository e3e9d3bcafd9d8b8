// Stand-in for Minecraft 1.21.8's Language (net.minecraft.class_2477); not the game. It holds the
// en_us translations of every mod on the class path (assets/<mod id>/lang/en_us.json).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2477 {
	private static class_2477 instance;
	private final Map<String, String> translations = new HashMap<>();

	public static class_2477 method_10517() {
		if (instance == null) instance = load("en_us");
		return instance;
	}

	static class_2477 load(String code) {
		class_2477 language = new class_2477();
		ClassLoader loader = class_2477.class.getClassLoader();
		try {
			List<String> ids = new ArrayList<>(List.of("minecraft"));
			Enumeration<URL> mods = loader.getResources("fabric.mod.json");
			while (mods.hasMoreElements()) {
				try (InputStream in = mods.nextElement().openStream()) {
					ids.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString());
				}
			}
			for (String id : ids) {
				Enumeration<URL> files = loader.getResources("assets/" + id + "/lang/" + code + ".json");
				while (files.hasMoreElements()) {
					try (InputStream in = files.nextElement().openStream()) {
						JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
						json.entrySet().forEach(e -> language.translations.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("language " + code, e);
		}
		return language;
	}

	public String get(String key) {
		return translations.getOrDefault(key, key);
	}

	/**
	 * Lays the text out left to right as styled code points, reading legacy § codes in the strings as
	 * the game does. The result is a snapshot of the text as it is now.
	 */
	public class_5481 method_30934(class_5348 text) {
		List<int[]> points = new ArrayList<>();
		List<class_2583> styles = new ArrayList<>();
		class_2561.StyledVisitor visitor = (string, style) -> {
			class_2583 current = style;
			for (int i = 0; i < string.length(); i++) {
				char c = string.charAt(i);
				// A § that is the last character is kept as text here; the game's formatted-text
				// visitor stops at it.
				if (c == '§' && i + 1 < string.length()) {
					class_124 f = class_124.byCode(string.charAt(i + 1));
					if (f != null) current = f == class_124.field_1070 ? style : current.withFormatting(f);
					i++;
					continue;
				}
				// A lone surrogate passes through as its own code point here; the game substitutes
				// the replacement character U+FFFD.
				int cp = Character.codePointAt(string, i);
				if (Character.charCount(cp) == 2) i++;
				points.add(new int[]{cp});
				styles.add(current);
			}
		};
		if (text instanceof class_2561 t) t.visit(visitor, class_2583.field_24360);
		else visitor.accept(text.getString(), class_2583.field_24360);
		return v -> {
			for (int i = 0; i < points.size(); i++) if (!v.accept(i, styles.get(i), points.get(i)[0])) return false;
			return true;
		};
	}
}
