// Stand-in for Minecraft 1.21.8's PacketListener (net.minecraft.class_2547); not the game.
package net.minecraft;

public interface class_2547 {
	default void method_59807(class_2596<?> packet, Exception exception) {
		throw new IllegalStateException("Failed to handle packet " + packet, exception);
	}
}
