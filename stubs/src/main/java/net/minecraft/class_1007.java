// Stand-in for Minecraft 1.21.8's PlayerEntityRenderer (net.minecraft.class_1007); not the game: a
// player is drawn with its armour and head features.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_10042, class_583<class_10042>> {
	public class_1007(class_5617.class_5618 context) {
		super(context, new class_583<>("player"));
		method_4046(new class_970<>(this));
		method_4046(new class_976<>(this));
	}

	@Override
	public class_10042 createRenderState() {
		// The game builds a player-specific render state; this returns the plain living one.
		return new class_10042();
	}

	@Override
	public void method_62354(class_742 player, class_10042 state, float tickDelta) {
		super.method_62354(player, state, tickDelta);
		state.displayName = player.getGameProfile().getName() == null ? null : class_2561.method_43470(player.getGameProfile().getName());
		state.field_53338 = new class_243(0, player.getHeight() + 0.5, 0);
	}
}
