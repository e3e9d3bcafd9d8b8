// Stand-in for YACL 3's OptionDescription; not YACL: the lines describing an option, shown as the
// tooltip of its widget.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

import java.util.List;

public record OptionDescription(List<class_2561> lines) {
	public static OptionDescription of(class_2561... lines) {
		return new OptionDescription(List.of(lines));
	}
}
