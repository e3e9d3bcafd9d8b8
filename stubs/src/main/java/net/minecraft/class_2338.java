// Stand-in for Minecraft 1.21.8's BlockPos (net.minecraft.class_2338); not the game.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public static class_2338 method_49637(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2338 method_10081(class_2382 v) {
		return new class_2338(method_10263() + v.method_10263(), method_10264() + v.method_10264(), method_10260() + v.method_10260());
	}

	public class_243 method_46558() {
		return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5);
	}
}
