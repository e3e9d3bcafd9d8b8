// Stand-in for Minecraft 1.21.8's PlayerSkinDrawer (net.minecraft.class_7532); not the game: the
// face is drawn from the skin texture.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_7532 {
	public static void method_52722(class_332 context, class_8685 textures, int x, int y, int size) {
		// Face only; the game also draws the hat layer.
		context.method_25293(class_10799.field_56883, textures.texture(), x, y, 8.0F, 8.0F, size, size, 8, 8, 64, 64, -1);
	}
}
