// Stand-in for Minecraft 1.21.8's Registry (net.minecraft.class_2378); not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface class_2378<T> {
	T method_63535(class_2960 id);

	void add(class_2960 id, T entry);

	Set<class_2960> getIds();

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.add(id, entry);
		return entry;
	}

	/** Keeps entries by id in registration order; an unknown id gives the default (null if none). */
	class Simple<T> implements class_7922<T> {
		private final Map<class_2960, T> entries = new LinkedHashMap<>();
		private final class_2960 defaultId;

		public Simple(class_2960 defaultId) {
			this.defaultId = defaultId;
		}

		@Override
		public T method_63535(class_2960 id) {
			T entry = id == null ? null : entries.get(id);
			return entry != null || defaultId == null ? entry : entries.get(defaultId);
		}

		@Override
		public void add(class_2960 id, T entry) {
			if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
			entries.put(id, entry);
		}

		@Override
		public Set<class_2960> getIds() {
			return entries.keySet();
		}
	}
}
