// Stand-in for Fabric API's Event; not Fabric API. Callbacks run in registration order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
	private final List<T> handlers = new ArrayList<>();
	private final T invoker;

	public Event(Function<List<T>, T> invokerFactory) {
		this.invoker = invokerFactory.apply(handlers);
	}

	public void register(T listener) {
		// A null listener is accepted here, while Fabric API throws.
		handlers.add(listener);
	}

	public T invoker() {
		return invoker;
	}
}
