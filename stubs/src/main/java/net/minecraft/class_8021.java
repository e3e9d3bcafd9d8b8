// Stand-in for Minecraft 1.21.8's Widget (net.minecraft.class_8021); not the game.
package net.minecraft;

public interface class_8021 {
	void method_46421(int x);

	void method_46419(int y);

	int method_46426();

	int method_46427();

	int method_25368();

	int method_25364();

	default void method_48229(int x, int y) {
		method_46421(x);
		method_46419(y);
	}
}
