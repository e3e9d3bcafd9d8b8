// Stand-in for Fabric API's KeyBindingHelper; not Fabric API: a registered binding joins the
// options' key list (the controls list).
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;

import java.util.Arrays;

public final class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 keyBinding) {
		class_315 options = class_310.method_1551().field_1690;
		// Unlike Fabric API, a different binding with the same translation key is not refused
		// here.
		if (Arrays.asList(options.field_1839).contains(keyBinding)) throw new IllegalArgumentException("Attempted to register a key binding twice: " + keyBinding.method_1431());
		options.field_1839 = Arrays.copyOf(options.field_1839, options.field_1839.length + 1);
		options.field_1839[options.field_1839.length - 1] = keyBinding;
		return keyBinding;
	}
}
