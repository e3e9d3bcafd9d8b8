// Stand-in for Minecraft 1.21.8's GameMessageS2CPacket (net.minecraft.class_7439); not the game.
package net.minecraft;

public record class_7439(class_2561 comp_763, boolean comp_906) implements class_2596<class_2602> {
	@Override
	public void apply(class_2602 listener) {
		listener.method_43596(this);
	}
}
