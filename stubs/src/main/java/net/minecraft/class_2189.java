// Stand-in for Minecraft 1.21.8's AirBlock (net.minecraft.class_2189); not the game.
package net.minecraft;

public class class_2189 extends class_2248 {
}
