// Stand-in for Minecraft 1.21.8's LivingEntityRenderState (net.minecraft.class_10042); not the game.
package net.minecraft;

/**
 * Adds no fields.
 */
public class class_10042 extends class_10017 {
}
