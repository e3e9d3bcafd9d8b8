// Stand-in for Minecraft 1.21.8's DownloadingTerrainScreen (net.minecraft.class_434); not the game:
// the terrain is ready at the first tick, and the screen closes.
package net.minecraft;

public class class_434 extends class_437 {
	public class_434() {
		super(class_2561.method_43470("Loading terrain..."));
	}

	@Override
	public void method_25393() {
		method_25419();
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	public enum class_9678 {
		field_51482, field_51483, field_51484
	}
}
