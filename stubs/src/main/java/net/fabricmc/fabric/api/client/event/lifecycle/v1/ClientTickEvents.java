// Stand-in for Fabric API's ClientTickEvents; not Fabric API. The stand-in client fires them at the
// start and end of its tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientTickEvents {
	public static final Event<StartTick> START_CLIENT_TICK = new Event<>(handlers -> client -> handlers.forEach(h -> h.onStartTick(client)));
	public static final Event<EndTick> END_CLIENT_TICK = new Event<>(handlers -> client -> handlers.forEach(h -> h.onEndTick(client)));

	public interface StartTick {
		void onStartTick(class_310 client);
	}

	public interface EndTick {
		void onEndTick(class_310 client);
	}
}
