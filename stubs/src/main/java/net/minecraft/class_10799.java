// Stand-in for Minecraft 1.21.8's RenderPipelines (net.minecraft.class_10799); not the game.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
	public static final RenderPipeline field_56883 = new RenderPipeline("minecraft:pipeline/gui_textured");
}
