// Stand-in for Minecraft 1.21.8's GenericContainerScreen (net.minecraft.class_476); not the game.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
	public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
		super(handler, title);
		this.backgroundHeight = 114 + handler.method_17388() * 18;
	}
}
