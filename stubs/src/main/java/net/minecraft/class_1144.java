// Stand-in for Minecraft 1.21.8's SoundManager (net.minecraft.class_1144); not the game: a sound
// played is printed as "sound: id volume pitch".
package net.minecraft;

public class class_1144 {
	public void play(class_3414 sound, float volume, float pitch) {
		StandIn.print("sound: " + sound.id() + " " + volume + " " + pitch);
	}
}
