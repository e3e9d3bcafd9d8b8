// Stand-in for the other player-model mod that AutoYSM works with; not that mod. Loaded by the
// start like any installed mod (its fabric.mod.json is in stubs/mods/yes_steve_model), it does
// only what AutoYSM relies on: an unbound model key in its own category, which opens a model
// screen at the end of a client tick while it is pressed and no screen is open; a click on a model
// button prints the model picked.
package standin.playermodel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.StandIn;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class PlayerModelMod implements ClientModInitializer {
	private static final String[] MODELS = {"Steve", "Alex", "Wanderer"};

	@Override
	public void onInitializeClient() {
		class_304 modelKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.yes_steve_model.player_model.desc", -1, "key.category.yes_steve_model"));
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (modelKey.method_1434() && client.field_1755 == null) client.method_1507(new ModelScreen());
		});
	}

	static final class ModelScreen extends class_437 {
		ModelScreen() {
			super(class_2561.method_43470("Player Model"));
		}

		@Override
		protected void method_25426() {
			for (int i = 0; i < MODELS.length; i++) {
				method_37063(class_4185.method_46430(class_2561.method_43470(MODELS[i]),
						button -> StandIn.print("model: " + button.method_25369().getString()))
						.method_46434(field_22789 / 2 - 40, 60 + 24 * i, 80, 20).method_46431());
			}
		}
	}
}
