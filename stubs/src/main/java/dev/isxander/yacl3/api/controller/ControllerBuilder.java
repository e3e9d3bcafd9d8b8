// Stand-in for YACL 3's ControllerBuilder; not YACL: what an option's controller gives the
// stand-in screen, the widget that edits the option's pending value.
package dev.isxander.yacl3.api.controller;

import net.minecraft.class_339;

public interface ControllerBuilder<T> {
	class_339 widget(int x, int y, int width, int height);
}
