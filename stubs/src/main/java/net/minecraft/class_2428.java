// Stand-in for Minecraft 1.21.8's NoteBlock (net.minecraft.class_2428); not the game.
package net.minecraft;

public class class_2428 extends class_2248 {
	/** The pitch of a note block tuned to the given note (0..24), two octaves around 1.0. */
	public static float method_49818(int note) {
		return (float) Math.pow(2.0, (note - 12) / 12.0);
	}
}
