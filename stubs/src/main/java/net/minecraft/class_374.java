// Stand-in for Minecraft 1.21.8's ToastManager (net.minecraft.class_374); not the game: a toast
// shown is printed as "toast: title | text".
package net.minecraft;

public class class_374 {
	public void method_1999(class_368 toast) {
		StandIn.print("toast: " + toast.describe());
	}
}
