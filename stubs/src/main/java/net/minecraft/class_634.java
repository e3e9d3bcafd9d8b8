// Stand-in for Minecraft 1.21.8's ClientPlayNetworkHandler (net.minecraft.class_634); not the game.
// What the client sends is printed ("sent chat: ...", "sent command: ..."); packets from the server
// update the world, the player list, the chat and the open container.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 extends class_8673 implements class_2602 {
	private final GameProfile profile;
	private final Map<UUID, class_640> playerListEntries = new LinkedHashMap<>();
	private class_638 world;

	public class_634(class_310 client, GameProfile profile) {
		super(client);
		this.profile = profile;
		playerListEntries.put(profile.getId(), new class_640(profile));
	}

	public GameProfile getProfile() {
		return profile;
	}

	public void setWorld(class_638 world) {
		this.world = world;
	}

	public void setPlayerList(Iterable<GameProfile> profiles) {
		playerListEntries.keySet().removeIf(id -> !id.equals(profile.getId()));
		for (GameProfile p : profiles) playerListEntries.put(p.getId(), new class_640(p));
	}

	public class_640 method_2871(UUID uuid) {
		return playerListEntries.get(uuid);
	}

	public class_640 method_2874(String profileName) {
		for (class_640 entry : playerListEntries.values()) {
			if (entry.method_2966().getName().equals(profileName)) return entry;
		}
		return null;
	}

	public void method_45729(String content) {
		StandIn.print("sent chat: " + content);
	}

	public void method_45730(String command) {
		StandIn.print("sent command: " + command);
	}

	@Override
	public void method_43596(class_7439 packet) {
		// Overlay messages are dropped here; the game shows them above the hotbar rather than in
		// chat.
		if (!packet.comp_906()) client.field_1705.method_1743().addMessage(packet.comp_763());
	}

	@Override
	public void method_11077(class_2675 packet) {
	}

	@Override
	public void method_11109(class_2653 packet) {
		class_1657 player = client.field_1724;
		class_1703 handler = packet.getSyncId() == 0 ? player.playerScreenHandler : player.currentScreenHandler;
		if (handler.syncId == packet.getSyncId()) handler.setStackInSlot(packet.method_11450(), packet.method_11449());
	}

	@Override
	public void method_11093(class_2739 packet) {
		class_1297 entity = world.getEntityById(packet.id());
		if (entity != null) {
			if (packet.customName() != null) entity.method_5665(packet.customName());
			if (packet.invisible() != null) entity.setInvisible(packet.invisible());
			if (packet.customNameVisible() != null) entity.setCustomNameVisible(packet.customNameVisible());
		}
	}
}
