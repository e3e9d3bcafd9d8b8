// Stand-in for Minecraft 1.21.8's DefaultedRegistry (net.minecraft.class_7922); not the game.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
