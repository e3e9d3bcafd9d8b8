/*
 * Displays the class_2561 given to the constructor as a single class_7940 widget at x 3,
 * vertically placed from getScreenCenter().
 */
package dev.pelbebex.rhizome.gui.screen.screens;

import dev.pelbebex.rhizome.gui.screen.ModScreen;
import dev.pelbebex.rhizome.module.event.ClientContext;

import net.minecraft.class_2561;
import net.minecraft.class_7940;

public class ScreenHint extends ModScreen {
	private final class_2561 hintMessage;
	
	public ScreenHint(ClientContext ctx, class_2561 hintMessage) {
		super(ctx);
		this.hintMessage = hintMessage;
	}
	
	@Override
	protected void method_25426() {
		class_7940 txtHint = new class_7940(3, getScreenCenter().n, hintMessage, ctx.client.field_1772);
		// The limit passed to method_48984 is the getScreenSize().m value minus 6, twice the x
		// offset of 3 used above.
		txtHint.method_48984(getScreenSize().m - 6).method_48981(true);
		this.method_37063(txtHint);
		super.method_25426();
	}
}
