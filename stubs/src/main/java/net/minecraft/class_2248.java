// Stand-in for Minecraft 1.21.8's Block (net.minecraft.class_2248); not the game.
package net.minecraft;

public class class_2248 {
}
