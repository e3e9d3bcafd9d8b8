// Stand-in for Minecraft 1.21.8's InGameHud (net.minecraft.class_329); not the game: it draws the
// crosshair and keeps the chat.
package net.minecraft;

public class class_329 {
	private final class_310 field_2035;
	private final class_338 chatHud = new class_338();

	public class_329(class_310 client) {
		this.field_2035 = client;
	}

	public class_338 method_1743() {
		return chatHud;
	}

	public void method_1753(class_332 context, class_9779 tickCounter) {
		// The game also draws the hotbar, status bars and chat; only the crosshair is drawn here.
		method_1736(context, tickCounter);
	}

	private void method_1736(class_332 context, class_9779 tickCounter) {
		class_1041 window = field_2035.method_22683();
		context.drawGuiSprite(class_2960.method_60656("hud/crosshair"), (window.method_4486() - 15) / 2, (window.method_4502() - 15) / 2, 15, 15);
	}
}
