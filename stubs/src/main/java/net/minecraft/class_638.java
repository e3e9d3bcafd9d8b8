// Stand-in for Minecraft 1.21.8's ClientWorld (net.minecraft.class_638); not the game: the entities
// the server has spawned, by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_638 extends class_1937 {
	private final Map<Integer, class_1297> entities = new LinkedHashMap<>();

	public Iterable<class_1297> method_18112() {
		return entities.values();
	}

	public class_1297 getEntityById(int id) {
		return entities.get(id);
	}

	public void method_53875(class_1297 entity) {
		entities.put(entity.getId(), entity);
	}

	public void method_2945(int entityId, class_1297.class_5529 removalReason) {
		class_1297 entity = entities.remove(entityId);
		if (entity != null) entity.setRemoved(removalReason);
	}
}
