// Stand-in for Minecraft 1.21.8's ParticleType (net.minecraft.class_2396); not the game.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
}
