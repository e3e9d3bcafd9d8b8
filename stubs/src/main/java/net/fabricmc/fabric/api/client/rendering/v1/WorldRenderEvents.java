// Stand-in for Fabric API's WorldRenderEvents; not Fabric API. The stand-in client fires
// AFTER_TRANSLUCENT once a frame, after the entities.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>(handlers -> context -> handlers.forEach(h -> h.afterTranslucent(context)));

	public interface AfterTranslucent {
		void afterTranslucent(WorldRenderContext context);
	}
}
