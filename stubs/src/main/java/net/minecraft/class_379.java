// Stand-in for Minecraft 1.21.8's Glyph (net.minecraft.class_379); not the game. Every glyph is
// 5 pixels wide and advances 6.
package net.minecraft;

public interface class_379 {
	float getAdvance();

	default float method_16799() {
		return 1.0F;
	}

	default float getAdvance(boolean bold) {
		return getAdvance() + (bold ? method_16799() : 0.0F);
	}
}
