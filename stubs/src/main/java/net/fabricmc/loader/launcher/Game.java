// Stand-in for Fabric Loader's game start, and the stand-in game's hands and server: it reads
// fabric.mod.json, creates the stand-in client in a game directory, calls the `client`
// entrypoints, then runs typed commands (one a line) against the client. Not Fabric Loader.
package net.fabricmc.loader.launcher;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Game {
	private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	private final class_310 client;
	private final List<JsonObject> mods = new ArrayList<>();
	private int nextSyncId = 1;
	private boolean running = true;

	public Game(Path gameDir) throws Exception {
		FabricLoader.Instance.setGameDir(gameDir);
		gameDir.resolve("config").toFile().mkdirs();
		Enumeration<URL> found = Game.class.getClassLoader().getResources("fabric.mod.json");
		while (found.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		client = new class_310(gameDir.toFile());
		// Fabric Loader runs the mod's `main` entrypoints before the `client` ones, and it does so
		// from inside the client's constructor. This stub never runs `main`, and it calls `client`
		// only after the constructor has returned.
		for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
	}

	public class_310 client() {
		return client;
	}

	public boolean running() {
		return running;
	}

	public List<Object> entrypoints(String key) throws Exception {
		List<Object> instances = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(key);
			if (list == null) continue;
			for (JsonElement e : list) {
				String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
				// Fabric Loader also accepts `Class::field` and `Class::method` values and honours
				// a language adapter. Here every value must name a class with a no-argument
				// constructor. Each call also builds new instances, while Fabric Loader creates
				// each entrypoint once and hands back that same object.
				instances.add(Class.forName(name).getDeclaredConstructor().newInstance());
			}
		}
		return instances;
	}

	/** Runs one command line; what it does is printed through StandIn. */
	public void run(String line) {
		String trimmed = line.strip();
		if (trimmed.isEmpty() || trimmed.startsWith("#")) return;
		String name = trimmed.split("\\s+", 2)[0];
		String rest = trimmed.length() > name.length() ? trimmed.substring(name.length()).strip() : "";
		List<String> args = new ArrayList<>();
		Matcher m = TOKEN.matcher(rest);
		while (m.find()) args.add(m.group(1) != null ? m.group(1) : m.group(2));
		try {
			command(name.toLowerCase(Locale.ROOT), args, rest);
		} catch (CannotApply e) {
			StandIn.print("cannot " + name + ": " + e.getMessage());
		} catch (RuntimeException e) {
			StandIn.print("cannot " + name + ": " + e);
		}
	}

	private static final class CannotApply extends RuntimeException {
		CannotApply(String message) {
			super(message);
		}
	}

	private class_746 player() {
		if (client.field_1724 == null) throw new CannotApply("not in a world (join first)");
		return client.field_1724;
	}

	private static double num(List<String> args, int i, double fallback) {
		return args.size() > i ? Double.parseDouble(args.get(i)) : fallback;
	}

	private void command(String name, List<String> args, String rest) throws CannotApply {
		long window = client.method_22683().method_4490();
		switch (name) {
			case "join" -> client.join("Player", num(args, 0, 0), num(args, 1, 64), num(args, 2, 0));
			case "tick" -> {
				for (int i = 0, n = (int) num(args, 0, 1); i < n; i++) client.tick();
			}
			case "render" -> {
				client.render();
				for (String drawn : StandIn.drawn) if (args.isEmpty() || drawn.split(" ", 2)[0].equals(args.get(0))) StandIn.print(drawn);
			}
			case "quit" -> {
				client.close();
				running = false;
			}
			case "screen" -> printScreen();
			case "block" -> {
				player();
				client.field_1687.setSolid(new class_2338((int) num(args, 0, 0), (int) num(args, 1, 0), (int) num(args, 2, 0)), true);
			}
			case "look" -> {
				class_746 p = player();
				double dx = num(args, 0, 0) - p.method_23317(), dy = num(args, 1, 0) - p.method_23320(), dz = num(args, 2, 0) - p.method_23321();
				float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
				float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
				p.method_36456(yaw);
				p.method_36457(pitch);
				p.resetLastPosition();
			}
			case "config" -> {
				try {
					for (Object api : entrypoints("modmenu")) {
						java.lang.reflect.Method factory = api.getClass().getMethod("getModConfigScreenFactory");
						Object screenFactory = factory.invoke(api);
						java.lang.reflect.Method create = screenFactory.getClass().getMethod("create", class_437.class);
						create.setAccessible(true);
						client.method_1507((class_437) create.invoke(screenFactory, client.field_1755));
					}
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
			case "key" -> {
				if (args.size() < 2) throw new CannotApply("usage: key NAME down|up");
				press(args.get(0), args.get(1).equals("down"));
			}
			case "tap" -> {
				press(args.get(0), true);
				client.tick();
				press(args.get(0), false);
			}
			case "bind" -> {
				class_304 binding = null;
				for (class_304 b : client.field_1690.field_1839) if (b.method_1431().equals(args.get(0))) binding = b;
				if (binding == null) throw new CannotApply("no key binding " + args.get(0));
				binding.method_1422(inputKey(args.get(1)));
				class_304.updateKeysByCode();
				StandIn.print("bound: " + binding.method_1431() + " = " + binding.getBoundKey());
			}
			case "mouse" -> moveMouse(num(args, 0, 0), num(args, 1, 0));
			case "click" -> {
				moveMouse(num(args, 0, 0), num(args, 1, 0));
				int button = args.size() > 2 ? switch (args.get(2)) {
					case "right" -> 1;
					case "middle" -> 2;
					default -> 0;
				} : 0;
				client.field_1729.onMouseButton(window, button, GLFW.GLFW_PRESS, mods());
				client.field_1729.onMouseButton(window, button, GLFW.GLFW_RELEASE, mods());
			}
			case "scroll" -> client.field_1729.onMouseScroll(window, 0, num(args, 0, 1));
			case "type" -> rest.codePoints().forEach(cp -> client.field_1774.onChar(window, cp, 0));
			case "say" -> {
				player();
				client.openChatScreen("");
				rest.codePoints().forEach(cp -> client.field_1774.onChar(window, cp, 0));
				client.field_1774.onKey(window, GLFW.GLFW_KEY_ENTER, 0, GLFW.GLFW_PRESS, 0);
				client.field_1774.onKey(window, GLFW.GLFW_KEY_ENTER, 0, GLFW.GLFW_RELEASE, 0);
			}
			case "use" -> {
				player();
				client.field_1729.onMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS, 0);
				client.tick();
				client.field_1729.onMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_RELEASE, 0);
			}
			case "give" -> player().method_31548().setStack((int) num(args, 0, 0), stack(args.get(1), args.size() > 2 ? args.get(2) : null, args.size() > 3 ? args.get(3) : null));
			case "lore" -> {
				class_1799 stack = player().method_31548().method_5438((int) num(args, 0, 0));
				class_9290 lore = stack.method_58695(class_9334.field_49632, class_9290.of(List.of()));
				List<class_2561> lines = new ArrayList<>(lore.lines());
				lines.add(text(rest.substring(rest.indexOf(args.get(0)) + args.get(0).length()).strip()));
				stack.set(class_9334.field_49632, class_9290.of(lines));
			}
			case "select" -> player().method_31548().setSelectedSlot((int) num(args, 0, 0));
			case "inventory" -> client.method_1507(new class_490(player()));
			case "tooltip" -> {
				StandIn.drawn.clear();
				class_332 context = new class_332(client, new class_4597.class_4598());
				context.method_51446(client.field_1772, player().method_6047(), (int) client.field_1729.scaledX(), (int) client.field_1729.scaledY());
				context.drawDeferredElements();
				StandIn.drawn.forEach(StandIn::print);
			}
			case "chat" -> server(new class_7439(text(rest), false));
			case "particle" -> server(new class_2675(class_2398.byId(args.get(0)), num(args, 1, 0), num(args, 2, 0), num(args, 3, 0), (float) num(args, 5, 0), (int) num(args, 4, 1)));
			case "ping" -> server(new class_6373((int) num(args, 0, 0)));
			case "entity" -> spawn(args);
			case "rename" -> server(new class_2739((int) num(args, 0, 0), text(args.get(1)), null, null));
			case "remove" -> {
				player();
				client.field_1687.method_2945((int) num(args, 0, 0), class_1297.class_5529.field_26999);
			}
			case "tab" -> {
				player();
				List<GameProfile> profiles = new ArrayList<>();
				for (String n : args) profiles.add(new GameProfile(UUID.nameUUIDFromBytes(n.getBytes(StandardCharsets.UTF_8)), n));
				client.getNetworkHandler().setPlayerList(profiles);
			}
			case "container" -> {
				class_1707 handler = new class_1707(nextSyncId++, player().method_31548(), (int) num(args, 0, 3));
				player().currentScreenHandler = handler;
				client.method_1507(new class_476(handler, player().method_31548(), text(rest.substring(args.get(0).length()).strip())));
			}
			case "slot" -> server(new class_2653(player().currentScreenHandler.syncId, 0, (int) num(args, 0, 0), stack(args.get(1), args.size() > 2 ? args.get(2) : null, null)));
			case "anvil" -> {
				class_1706 handler = new class_1706(nextSyncId++, player().method_31548());
				player().currentScreenHandler = handler;
				client.method_1507(new class_471(handler, player().method_31548(), class_2561.method_43471("container.repair")));
				class_1799 named = new class_1799(class_1802.byId("paper"), 1);
				named.set(class_9334.field_49631, text(rest));
				server(new class_2653(handler.syncId, 0, 0, named));
			}
			case "sign" -> {
				player();
				class_2561[] lines = {text(rest), class_2561.method_43473(), class_2561.method_43473(), class_2561.method_43473()};
				client.method_1507(new class_498(new class_8242(lines)));
			}
			case "packet-error" -> server(new class_2596<class_2602>() {
				@Override
				public void apply(class_2602 listener) {
					throw new IllegalStateException("malformed packet");
				}

				@Override
				public String toString() {
					return "BrokenPacket";
				}
			});
			default -> throw new CannotApply("unknown command");
		}
	}

	private void server(class_2596<?> packet) {
		player();
		client.getNetworkHandler().handle(packet);
	}

	private void spawn(List<String> args) {
		class_746 p = player();
		String type = args.get(0);
		int id = (int) num(args, 1, 0);
		class_2561 name = args.size() > 5 ? text(args.get(5)) : null;
		class_1297 entity = switch (type) {
			case "armor_stand" -> new class_1531(client.field_1687);
			case "ender_dragon" -> new class_1510(client.field_1687);
			case "player" -> new class_742(client.field_1687, new GameProfile(UUID.randomUUID(), args.size() > 5 ? args.get(5) : "Player" + id));
			case "fishing_bobber" -> new class_1536(client.field_1687, p);
			default -> new class_1297(type, client.field_1687);
		};
		entity.setId(id);
		entity.setPosition(num(args, 2, 0), num(args, 3, 0), num(args, 4, 0));
		entity.resetLastPosition();
		client.field_1687.method_53875(entity);
		if (entity instanceof class_1531) server(new class_2739(id, name, true, name != null));
		else if (name != null && !(entity instanceof class_742)) entity.method_5665(name);
	}

	private class_1799 stack(String item, String name, String customId) {
		class_1799 stack = new class_1799(class_1802.byId(item), 1);
		if (name != null && !name.isEmpty()) stack.set(class_9334.field_49631, text(name));
		if (customId != null) {
			class_2487 nbt = new class_2487();
			nbt.putString("id", customId);
			stack.set(class_9334.field_49628, class_9279.of(nbt));
		}
		return stack;
	}

	private void moveMouse(double x, double y) {
		class_1041 w = client.method_22683();
		client.field_1729.onCursorPos(w.method_4490(), x * w.method_4489() / w.method_4486(), y * w.method_4506() / w.method_4502());
	}

	private int mods() {
		return (class_437.method_25442() ? GLFW.GLFW_MOD_SHIFT : 0) | (class_437.hasControlDown() ? GLFW.GLFW_MOD_CONTROL : 0)
				| (class_437.method_25443() ? GLFW.GLFW_MOD_ALT : 0);
	}

	/** A GLFW key name (Z, LEFT_SHIFT, ...) or MOUSE_LEFT / MOUSE_RIGHT / MOUSE_MIDDLE. */
	private static class_3675.class_306 inputKey(String name) {
		String upper = name.toUpperCase(Locale.ROOT);
		if (upper.startsWith("MOUSE_")) {
			return class_3675.class_307.field_1672.method_1447(switch (upper) {
				case "MOUSE_LEFT" -> 0;
				case "MOUSE_RIGHT" -> 1;
				case "MOUSE_MIDDLE" -> 2;
				default -> Integer.parseInt(upper.substring(6)) - 1;
			});
		}
		try {
			return class_3675.class_307.field_1668.method_1447(GLFW.class.getField("GLFW_KEY_" + upper).getInt(null));
		} catch (ReflectiveOperationException e) {
			throw new CannotApply("no key " + name);
		}
	}

	private void press(String name, boolean down) {
		class_3675.class_306 key = inputKey(name);
		long window = client.method_22683().method_4490();
		int action = down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
		if (key.method_1442() == class_3675.class_307.field_1672) client.field_1729.onMouseButton(window, key.method_1444(), action, mods());
		else client.field_1774.onKey(window, key.method_1444(), 0, action, mods());
	}

	/** A JSON text component, or text with § codes made into styled siblings. */
	public static class_2561 text(String raw) {
		if (raw.startsWith("{") || raw.startsWith("[")) return json(JsonParser.parseString(raw));
		class_5250 root = class_2561.method_43473();
		class_2583 style = class_2583.field_24360;
		StringBuilder run = new StringBuilder();
		for (int i = 0; i < raw.length(); i++) {
			class_124 f = raw.charAt(i) == '§' && i + 1 < raw.length() ? class_124.byCode(raw.charAt(i + 1)) : null;
			if (f == null) {
				run.append(raw.charAt(i));
				continue;
			}
			if (!run.isEmpty()) root.method_10852(class_2561.method_43470(run.toString()).method_10862(style));
			run.setLength(0);
			style = style.withFormatting(f);
			i++;
		}
		if (!run.isEmpty() || root.method_10855().isEmpty()) root.method_10852(class_2561.method_43470(run.toString()).method_10862(style));
		return root;
	}

	private static class_5250 json(JsonElement e) {
		if (e.isJsonPrimitive()) return class_2561.method_43470(e.getAsString());
		if (e.isJsonArray()) {
			class_5250 root = class_2561.method_43473();
			e.getAsJsonArray().forEach(part -> root.method_10852(json(part)));
			return root;
		}
		JsonObject o = e.getAsJsonObject();
		class_5250 text = o.has("translate") ? class_2561.method_43471(o.get("translate").getAsString()) : class_2561.method_43470(o.has("text") ? o.get("text").getAsString() : "");
		class_2583 style = class_2583.field_24360;
		if (o.has("color")) {
			String color = o.get("color").getAsString();
			style = color.startsWith("#") ? style.method_36139(Integer.parseInt(color.substring(1), 16)) : style.method_10977(class_124.valueOf(formattingField(color)));
		}
		if (o.has("bold") && o.get("bold").getAsBoolean()) style = style.withFormatting(class_124.field_1067);
		if (o.has("italic") && o.get("italic").getAsBoolean()) style = style.withFormatting(class_124.field_1056);
		text.method_10862(style);
		if (o.has("extra")) o.getAsJsonArray("extra").forEach(part -> text.method_10852(json(part)));
		return text;
	}

	private static String formattingField(String colorName) {
		String[] names = {"black", "dark_blue", "dark_green", "dark_aqua", "dark_red", "dark_purple", "gold", "gray", "dark_gray", "blue", "green", "aqua", "red", "light_purple", "yellow", "white"};
		for (int i = 0; i < names.length; i++) if (names[i].equals(colorName)) return class_124.values()[i].name();
		throw new CannotApply("no colour " + colorName);
	}

	private void printScreen() {
		class_437 screen = client.field_1755;
		if (screen == null) {
			StandIn.print("screen: none");
			return;
		}
		StandIn.print("screen: " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
		for (class_364 child : screen.method_25396()) {
			StringBuilder sb = new StringBuilder("  ").append(child.getClass().getSimpleName());
			if (child instanceof class_8021 w) sb.append(' ').append(w.method_46426()).append(',').append(w.method_46427()).append(' ').append(w.method_25368()).append('x').append(w.method_25364());
			if (child instanceof class_342 field) sb.append(" text \"").append(field.method_1882()).append('"');
			else if (child instanceof class_339 widget) sb.append(" \"").append(widget.method_25369().getString()).append('"');
			if (child instanceof class_339 widget && !widget.field_22763) sb.append(" inactive");
			if (child == screen.method_25399()) sb.append(" focused");
			StandIn.print(sb.toString());
		}
		if (screen instanceof class_465<?> handled) {
			for (class_1735 slot : handled.method_17577().slots) {
				if (!slot.getStack().method_7960()) StandIn.print("  slot " + slot.field_7874 + " " + slot.getStack().method_7909() + " \"" + slot.getStack().method_7964().getString() + "\"");
			}
		}
	}
}
