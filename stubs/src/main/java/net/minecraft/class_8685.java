// Stand-in for Minecraft 1.21.8's SkinTextures (net.minecraft.class_8685); not the game.
package net.minecraft;

/**
 * Holds only the skin texture, unlike the game's record, which also carries the texture URL, cape,
 * elytra, model type and a secure flag.
 */
public record class_8685(class_2960 texture) {
}
