// Stand-in for Minecraft 1.21.8's LightmapTextureManager (net.minecraft.class_765); not the game.
package net.minecraft;

public class class_765 {
	/** Raises the block-light part of a packed light value by the emission, capped at 15. */
	public static int method_62228(int light, int emission) {
		if (emission == 0) return light;
		int block = Math.max(light & 0xFFFF, emission << 4);
		return light & 0xFFFF0000 | Math.min(block, 0xF0);
	}
}
