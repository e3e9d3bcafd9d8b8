// Stand-in for Minecraft 1.21.8's ButtonWidget (net.minecraft.class_4185); not the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
	public static final class_7841 field_40754 = textSupplier -> textSupplier.get();
	protected final class_4241 onPress;
	/**
	 * Stored but never read in this stub; the game's ButtonWidget builds its narration message
	 * through this supplier.
	 */
	protected final class_7841 narrationSupplier;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
		super(x, y, width, height, message);
		this.onPress = onPress;
		this.narrationSupplier = narrationSupplier;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress();
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!field_22763 || !field_22764) return false;
		if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
			method_25354(class_310.method_1551().getSoundManager());
			onPress();
			return true;
		}
		return false;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		String sprite = !field_22763 ? "widget/button_disabled" : method_49606() || method_25370() ? "widget/button_highlighted" : "widget/button";
		context.drawGuiSprite(class_2960.method_60656(sprite), method_46426(), method_46427(), method_25368(), method_25364());
		// Fixed opaque colours here; the game scales sprite and text alpha by the widget's alpha.
		method_49604(context, class_310.method_1551().field_1772, 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	@Override
	protected void method_47399(class_6382 builder) {
		method_37021(builder);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public interface class_7841 {
		class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x, y, width = 150, height = 20;

		public class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress, field_40754);
		}
	}
}
