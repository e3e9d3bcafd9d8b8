// Stand-in for Mojang's blaze3d RenderPipeline (reached through Minecraft 1.21.8); not the game:
// it only names the pipeline.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
	private final String location;

	public RenderPipeline(String location) {
		this.location = location;
	}

	@Override
	public String toString() {
		return location;
	}
}
