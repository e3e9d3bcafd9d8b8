// Stand-in for Minecraft 1.21.8's EntityRendererFactory (net.minecraft.class_5617); not the game.
package net.minecraft;

public interface class_5617<T extends class_1297> {
	class_897<T, ?> create(class_5618 context);

	class class_5618 {
		private final class_898 renderDispatcher;
		private final class_327 textRenderer;

		public class_5618(class_898 renderDispatcher, class_327 textRenderer) {
			this.renderDispatcher = renderDispatcher;
			this.textRenderer = textRenderer;
		}

		public class_898 getRenderDispatcher() {
			return renderDispatcher;
		}

		public class_327 getTextRenderer() {
			return textRenderer;
		}
	}
}
