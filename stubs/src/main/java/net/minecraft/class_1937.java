// Stand-in for Minecraft 1.21.8's World (net.minecraft.class_1937); not the game: the solid blocks
// it is told about, for raycasts. Every other block is air.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1937 implements class_1922 {
	private final Set<class_2338> solidBlocks = new HashSet<>();

	public void setSolid(class_2338 pos, boolean solid) {
		if (solid) solidBlocks.add(pos);
		else solidBlocks.remove(pos);
	}

	public boolean isSolid(class_2338 pos) {
		return solidBlocks.contains(pos);
	}

	/** Walks the blocks the ray crosses, in order, and stops at the first solid one. */
	@Override
	public class_3965 method_17742(class_3959 context) {
		// Every solid block counts as a full cube here, and the context's shape and fluid settings
		// are ignored; the game traces each block's own shape and fluids as the context asks.
		class_243 start = context.start, end = context.end;
		double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
		int x = (int) Math.floor(start.field_1352), y = (int) Math.floor(start.field_1351), z = (int) Math.floor(start.field_1350);
		int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1 / dx);
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1 / dy);
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - start.field_1352 : start.field_1352 - x);
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - start.field_1351 : start.field_1351 - y);
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - start.field_1350 : start.field_1350 - z);
		class_2350 side = class_2350.field_11036;
		double t = 0;
		while (t <= 1) {
			class_2338 pos = new class_2338(x, y, z);
			if (solidBlocks.contains(pos)) {
				return new class_3965(start.method_1031(dx * t, dy * t, dz * t), side, pos, false);
			}
			if (tMaxX < tMaxY && tMaxX < tMaxZ) {
				t = tMaxX;
				tMaxX += tDeltaX;
				x += stepX;
				side = stepX > 0 ? class_2350.field_11039 : class_2350.field_11034;
			} else if (tMaxY < tMaxZ) {
				t = tMaxY;
				tMaxY += tDeltaY;
				y += stepY;
				side = stepY > 0 ? class_2350.field_11033 : class_2350.field_11036;
			} else {
				t = tMaxZ;
				tMaxZ += tDeltaZ;
				z += stepZ;
				side = stepZ > 0 ? class_2350.field_11043 : class_2350.field_11035;
			}
		}
		return new class_3965(end, class_2350.field_11036, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350), true);
	}

	/** Plays a sound to the client's own player. */
	public void method_67392(class_3414 sound, class_3419 category, float volume, float pitch) {
		// The category argument is ignored here; the game plays the sound under that category.
		class_310.method_1551().getSoundManager().play(sound, volume, pitch);
	}
}
