// Stand-in for Minecraft 1.21.8's NarrationMessageBuilder (net.minecraft.class_6382); not the game:
// the narration parts are only collected.
package net.minecraft;

public interface class_6382 {
	void put(String part, String text);
}
