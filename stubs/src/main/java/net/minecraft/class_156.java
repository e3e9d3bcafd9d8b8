// Stand-in for Minecraft 1.21.8's Util (net.minecraft.class_156); not the game: opening a file
// is reported, not done.
package net.minecraft;

import java.io.File;

public class class_156 {
	private static final class_158 OS = new class_158();

	public static class_158 method_668() {
		return OS;
	}

	public static class class_158 {
		public void method_672(File file) {
			StandIn.print("open: " + file.getPath());
		}
	}
}
