// Stand-in for Minecraft 1.21.8's Identifier (net.minecraft.class_2960); not the game.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+")) throw new class_151("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!path.matches("[a-z0-9/._-]*")) throw new class_151("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60656(String path) {
		return new class_2960("minecraft", path);
	}

	public static class_2960 method_60654(String id) {
		int i = id.indexOf(':');
		return i < 0 ? method_60656(id) : new class_2960(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(class_2960 o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
