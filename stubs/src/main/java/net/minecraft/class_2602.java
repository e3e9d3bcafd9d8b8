// Stand-in for Minecraft 1.21.8's ClientPlayPacketListener (net.minecraft.class_2602); not the game.
package net.minecraft;

public interface class_2602 extends class_8705 {
	void method_43596(class_7439 packet);

	void method_11077(class_2675 packet);

	void method_11109(class_2653 packet);

	void method_11093(class_2739 packet);
}
