// Stand-in for Minecraft 1.21.8's ParticleEffect (net.minecraft.class_2394); not the game.
package net.minecraft;

public interface class_2394 {
	class_2396<?> method_10295();
}
