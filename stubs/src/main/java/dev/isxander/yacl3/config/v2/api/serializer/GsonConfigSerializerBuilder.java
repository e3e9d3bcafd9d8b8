// Stand-in for YACL 3's GsonConfigSerializerBuilder; not YACL: saves the @SerialEntry fields as
// one JSON object and loads them leniently (comments, unquoted keys), keeping the defaults of
// absent keys; a missing file is written with the defaults, an unreadable one leaves them.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.UnaryOperator;

public final class GsonConfigSerializerBuilder<T> {
	private static final Logger LOGGER = LoggerFactory.getLogger("YACL");
	private final ConfigClassHandler<T> handler;
	private GsonBuilder gsonBuilder = new GsonBuilder();
	private Path path;
	private boolean json5;

	private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
		this.handler = handler;
	}

	public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
		return new GsonConfigSerializerBuilder<>(handler);
	}

	public GsonConfigSerializerBuilder<T> setPath(Path path) {
		this.path = path;
		return this;
	}

	public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operator) {
		gsonBuilder = operator.apply(gsonBuilder);
		return this;
	}

	/** Plain JSON is valid JSON5, so this changes nothing the file holds. */
	public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
		this.json5 = json5;
		return this;
	}

	public ConfigClassHandler.Serializer<T> build() {
		Gson gson = gsonBuilder.create();
		Path path = this.path;
		return new ConfigClassHandler.Serializer<>() {
			@Override
			public void save(T config) {
				try {
					JsonObject json = new JsonObject();
					for (Field field : handler.serialEntries()) json.add(field.getName(), gson.toJsonTree(field.get(config), field.getGenericType()));
					if (path.toAbsolutePath().getParent() != null) Files.createDirectories(path.toAbsolutePath().getParent());
					Files.writeString(path, gson.toJson(json));
					LOGGER.info("Saved config {}", path);
				} catch (Exception e) {
					LOGGER.error("Could not save config {}", path, e);
				}
			}

			@Override
			public T load() {
				T defaults = handler.newInstance();
				if (!Files.exists(path)) {
					save(defaults);
					return defaults;
				}
				try (JsonReader reader = new JsonReader(Files.newBufferedReader(path))) {
					reader.setStrictness(Strictness.LENIENT);
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					T config = handler.newInstance();
					for (Field field : handler.serialEntries()) {
						if (json.has(field.getName())) field.set(config, gson.fromJson(json.get(field.getName()), field.getGenericType()));
					}
					return config;
				} catch (Exception e) {
					LOGGER.error("Could not read config {}, keeping the defaults", path, e);
					return defaults;
				}
			}
		};
	}
}
