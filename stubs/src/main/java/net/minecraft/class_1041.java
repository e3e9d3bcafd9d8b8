// Stand-in for Minecraft 1.21.8's Window (net.minecraft.class_1041); not the game: a 1920x1080
// framebuffer with the game's automatic GUI scale.
package net.minecraft;

public class class_1041 {
	private final int framebufferWidth = 1920;
	private final int framebufferHeight = 1080;
	private int scaleFactor = 1;

	public long method_4490() {
		// A fixed handle; the game returns its GLFW window handle.
		return 1L;
	}

	public int method_4476(int guiScale, boolean forceUnicodeFont) {
		int i = 1;
		while (i != guiScale && i < framebufferWidth && i < framebufferHeight && framebufferWidth / (i + 1) >= 320 && framebufferHeight / (i + 1) >= 240) i++;
		if (forceUnicodeFont && i % 2 != 0) i++;
		return i;
	}

	public void setScaleFactor(int scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	public int method_4489() {
		return framebufferWidth;
	}

	public int method_4506() {
		return framebufferHeight;
	}

	public int method_4486() {
		int w = framebufferWidth / scaleFactor;
		return framebufferWidth / (double) scaleFactor > w ? w + 1 : w;
	}

	public int method_4502() {
		int h = framebufferHeight / scaleFactor;
		return framebufferHeight / (double) scaleFactor > h ? h + 1 : h;
	}
}
