// Stand-in for Minecraft 1.21.8's ArmorStandEntityRenderState (net.minecraft.class_9998); not the game.
package net.minecraft;

public class class_9998 extends class_10042 {
}
