// Stand-in for Minecraft 1.21.8's RenderLayer (net.minecraft.class_1921); not the game: a layer is
// a name and the number of vertices a primitive takes in it.
package net.minecraft;

public class class_1921 {
	private static final class_1921 LINES = new class_1921("lines", 2);
	public static final class_1921 TEXT = new class_1921("text", 4);
	public static final class_1921 TEXT_SEE_THROUGH = new class_1921("text_see_through", 4);
	public static final class_1921 ENTITY = new class_1921("entity", 4);
	public static final class_1921 LINE_STRIP = new class_1921("line_strip", 1);

	public final String name;
	public final int vertexCount;

	private class_1921(String name, int vertexCount) {
		this.name = name;
		this.vertexCount = vertexCount;
	}

	public static class_1921 method_23594() {
		return LINES;
	}
}
