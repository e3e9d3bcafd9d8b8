// Stand-in for Minecraft 1.21.8's Text (net.minecraft.class_2561); not the game.
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
	class_2583 method_10866();

	class_7417 method_10851();

	List<class_2561> method_10855();

	class_5481 method_30937();

	/** Walks the content, then the siblings, each with its style resolved against the parent's. */
	default void visit(StyledVisitor visitor, class_2583 parent) {
		class_2583 style = method_10866().withParent(parent);
		visitor.accept(method_10851().asString(), style);
		for (class_2561 sibling : method_10855()) sibling.visit(visitor, style);
	}

	@Override
	default String getString() {
		StringBuilder sb = new StringBuilder();
		visit((string, style) -> sb.append(string), class_2583.field_24360);
		return sb.toString();
	}

	static class_5250 method_43470(String string) {
		return new class_5250(new class_7417.Literal(string));
	}

	static class_5250 method_43471(String key) {
		return new class_5250(new class_2588(key));
	}

	static class_5250 method_43473() {
		return method_43470("");
	}

	interface StyledVisitor {
		void accept(String string, class_2583 style);
	}
}
