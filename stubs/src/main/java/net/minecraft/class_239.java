// Stand-in for Minecraft 1.21.8's HitResult (net.minecraft.class_239); not the game.
package net.minecraft;

public abstract class class_239 {
	protected final class_243 pos;

	protected class_239(class_243 pos) {
		this.pos = pos;
	}

	public class_243 getPos() {
		return pos;
	}

	public abstract class_240 method_17783();

	public enum class_240 {
		field_1333, field_1332, field_1331
	}
}
