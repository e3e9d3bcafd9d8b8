// Stand-in for Minecraft 1.21.8's SoundEvents (net.minecraft.class_3417); not the game: the vanilla
// sound events the mod and its default settings name, registered under their vanilla ids.
package net.minecraft;

public class class_3417 {
	public static final class_6880.class_6883<class_3414> field_14622 = new class_6880.class_6883<>(register("block.note_block.pling"));
	public static final class_3414 UI_BUTTON_CLICK = register("ui.button.click");

	static {
		// Only these few of the game's many sound events are registered.
		for (String instrument : new String[]{"banjo", "basedrum", "bass", "bell", "bit", "chime", "cow_bell", "didjeridoo", "flute",
				"guitar", "harp", "hat", "iron_xylophone", "snare", "xylophone"}) {
			register("block.note_block." + instrument);
		}
		for (String id : new String[]{"entity.cat.ambient", "entity.experience_orb.pickup", "block.anvil.place", "block.large_amethyst_bud.place"}) {
			register(id);
		}
	}

	private static class_3414 register(String id) {
		class_2960 identifier = class_2960.method_60656(id);
		return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
	}

	static void bootstrap() {
	}
}
