// Stand-in for Minecraft 1.21.8's CommonPingS2CPacket (net.minecraft.class_6373); not the game.
package net.minecraft;

public record class_6373(int parameter) implements class_2596<class_8705> {
	public int method_36950() {
		return parameter;
	}

	@Override
	public void apply(class_8705 listener) {
		listener.method_52783(this);
	}
}
