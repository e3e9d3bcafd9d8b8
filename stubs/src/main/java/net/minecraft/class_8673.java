// Stand-in for Minecraft 1.21.8's ClientCommonNetworkHandler (net.minecraft.class_8673); not the
// game. A packet whose handling fails disconnects, as in the game.
package net.minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class class_8673 implements class_8705 {
	private static final Logger field_45944 = LoggerFactory.getLogger("ClientCommonNetworkHandler");
	protected final class_310 client;
	private boolean connected = true;

	protected class_8673(class_310 client) {
		this.client = client;
	}

	/** A packet arriving from the server. */
	@SuppressWarnings("unchecked")
	public <T extends class_2547> void handle(class_2596<T> packet) {
		if (!connected) {
			StandIn.print("not connected");
			return;
		}
		try {
			packet.apply((T) this);
		} catch (Exception e) {
			method_59807(packet, e);
		}
	}

	@Override
	public void method_59807(class_2596<?> packet, Exception exception) {
		field_45944.error("Failed to handle packet {}, disconnecting", packet, exception);
		connected = false;
		StandIn.print("disconnected: packet error");
	}

	@Override
	public void method_52783(class_6373 packet) {
	}
}
