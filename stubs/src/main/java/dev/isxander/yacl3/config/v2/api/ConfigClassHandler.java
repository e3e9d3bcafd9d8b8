// Stand-in for YACL 3's ConfigClassHandler; not YACL: holds the loaded instance of a config class
// and loads and saves its @SerialEntry fields through the serializer it was built with.
package dev.isxander.yacl3.config.v2.api;

import net.minecraft.class_2960;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public final class ConfigClassHandler<T> {
	private final Class<T> configClass;
	private final class_2960 id;
	private final Serializer<T> serializer;
	private T instance;

	private ConfigClassHandler(Builder<T> builder) {
		configClass = builder.configClass;
		id = builder.id;
		instance = newInstance();
		serializer = builder.serializer.apply(this);
	}

	public static <T> Builder<T> createBuilder(Class<T> configClass) {
		return new Builder<>(configClass);
	}

	public class_2960 id() {
		return id;
	}

	public T instance() {
		return instance;
	}

	public void load() {
		instance = serializer.load();
	}

	public void save() {
		serializer.save(instance);
	}

	/** A fresh instance of the config class, holding its defaults. */
	public T newInstance() {
		try {
			return configClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + configClass.getName(), e);
		}
	}

	public List<Field> serialEntries() {
		return Arrays.stream(configClass.getDeclaredFields()).filter(f -> f.isAnnotationPresent(SerialEntry.class)).peek(f -> f.setAccessible(true)).toList();
	}

	public interface Serializer<T> {
		T load();

		void save(T config);
	}

	public static final class Builder<T> {
		private final Class<T> configClass;
		private class_2960 id;
		private Function<ConfigClassHandler<T>, Serializer<T>> serializer;

		private Builder(Class<T> configClass) {
			this.configClass = configClass;
		}

		public Builder<T> id(class_2960 id) {
			this.id = id;
			return this;
		}

		public Builder<T> serializer(Function<ConfigClassHandler<T>, Serializer<T>> serializer) {
			this.serializer = serializer;
			return this;
		}

		public ConfigClassHandler<T> build() {
			return new ConfigClassHandler<>(this);
		}
	}
}
