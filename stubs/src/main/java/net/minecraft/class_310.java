// Stand-in for Minecraft 1.21.8's MinecraftClient (net.minecraft.class_310); not the game. A client
// tick runs Fabric's START_CLIENT_TICK, the open screen's tick, the input (key bindings consumed by
// attack, use, chat, inventory, hotbar), the player's movement, then END_CLIENT_TICK. A frame draws
// the world's entities, fires WorldRenderEvents.AFTER_TRANSLUCENT, draws the held item, the HUD and
// the open screen, and records all of it (see StandIn.drawn).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import java.io.File;
import java.util.UUID;

public class class_310 implements AutoCloseable {
	private static class_310 instance;
	public final File field_1697;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public final class_329 field_1705 = new class_329(this);
	public final class_309 field_1774 = new class_309(this);
	public final class_312 field_1729 = new class_312(this);
	public final class_757 field_1773 = new class_757(this);
	private final class_1076 field_1717 = new class_1076("en_us");
	private final class_1041 window = new class_1041();
	private final class_374 toastManager = new class_374();
	private final class_1144 soundManager = new class_1144();
	private final class_898 entityRenderDispatcher = new class_898(field_1773.method_19418(), field_1772);
	private final class_759 heldItemRenderer = new class_759();
	/**
	 * Always gives 0 and ignores its argument; the game's counter gives the real fraction of the
	 * current tick.
	 */
	private final class_9779 tickCounter = ignoreFreeze -> this.tickProgress;
	public class_437 field_1755;
	public class_638 field_1687;
	public class_746 field_1724;
	public class_239 field_1765;
	private class_634 networkHandler;
	private final float tickProgress = 0.0F;
	private boolean breakingBlock;

	public class_310(File runDirectory) {
		instance = this;
		this.field_1697 = runDirectory;
		window.setScaleFactor(window.method_4476(field_1690.method_42474().method_41753(), method_1573()));
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_1076 method_1526() {
		return field_1717;
	}

	public class_374 method_1566() {
		return toastManager;
	}

	public class_1144 getSoundManager() {
		return soundManager;
	}

	public class_634 getNetworkHandler() {
		return networkHandler;
	}

	public boolean method_1573() {
		// Fixed false here; the game returns the player's force-Unicode-font option.
		return false;
	}

	public boolean method_33883() {
		return false;
	}

	public void method_1507(class_437 screen) {
		if (field_1755 != null) field_1755.method_25432();
		// A null screen is simply kept here; the game opens the title screen instead when no world
		// is loaded.
		field_1755 = screen;
		StandIn.print("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		if (screen != null) {
			class_304.unpressAll();
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}

	public void openChatScreen(String text) {
		method_1507(new class_408(text));
	}

	/**
	 * The server puts the player in a (new) world, at the position given, facing south; the first
	 * time, the player is made after.
	 */
	public void join(String name, double x, double y, double z) {
		if (networkHandler == null) networkHandler = new class_634(this, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		class_638 world = new class_638();
		networkHandler.setWorld(world);
		method_1481(world, class_434.class_9678.field_51484);
		if (field_1724 == null) field_1724 = new class_746(world, networkHandler);
		else field_1724.setWorld(world);
		field_1724.setPosition(x, y, z);
		field_1724.method_36456(0.0F);
		field_1724.method_36457(0.0F);
		field_1724.resetLastPosition();
		world.method_53875(field_1724);
	}

	public void method_1481(class_638 world, class_434.class_9678 worldEntryReason) {
		method_1507(new class_434());
		this.field_1687 = world;
	}

	public void tick() {
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
		if (field_1687 != null) {
			for (class_1297 entity : field_1687.method_18112()) entity.resetLastPosition();
		}
		updateCrosshairTarget();
		if (field_1755 != null) field_1755.method_25393();
		if (field_1724 != null) {
			handleInputEvents();
			tickMovement();
			field_1724.tickHandSwing();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	private void handleInputEvents() {
		for (int i = 0; i < 9; i++) {
			while (field_1690.hotbarKeys[i].wasPressed()) field_1724.method_31548().setSelectedSlot(i);
		}
		while (field_1690.field_1822.wasPressed()) method_1507(new class_490(field_1724));
		while (field_1690.field_1890.wasPressed()) openChatScreen("");
		while (field_1690.field_1886.wasPressed()) doAttack();
		while (field_1690.field_1904.wasPressed()) method_1583();
		boolean breaking = field_1755 == null && field_1690.field_1886.method_1434();
		if (breaking != breakingBlock) {
			breakingBlock = breaking;
			StandIn.print(breaking ? "attack held" : "attack released");
		}
	}

	private void doAttack() {
		field_1724.swingHand();
		String target = field_1765 instanceof class_3966 hit ? " " + hit.method_17782()
				: field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332 ? " block " + hit.method_17777() : "";
		StandIn.print("attack" + target);
	}

	private void method_1583() {
		class_1799 stack = field_1724.method_6047();
		StandIn.print("use: " + (stack.method_7960() ? "empty hand" : stack.method_7909()));
	}

	/** Walks a fixed distance a tick in the direction the movement keys give, faster sprinting. */
	private void tickMovement() {
		boolean forward = field_1690.field_1894.method_1434();
		boolean sprint = forward && field_1690.field_1867.method_1434();
		if (sprint != field_1724.isSprinting()) {
			field_1724.setSprinting(sprint);
			StandIn.print("sprinting: " + sprint);
		}
		float ahead = (forward ? 1 : 0) - (field_1690.field_1881.method_1434() ? 1 : 0);
		float side = (field_1690.field_1913.method_1434() ? 1 : 0) - (field_1690.field_1849.method_1434() ? 1 : 0);
		double speed = 0.2158 * (sprint ? 1.3 : 1.0);
		double yaw = Math.toRadians(field_1724.method_36454());
		double dx = (-Math.sin(yaw) * ahead + Math.cos(yaw) * side) * speed;
		double dz = (Math.cos(yaw) * ahead + Math.sin(yaw) * side) * speed;
		field_1724.setVelocity(new class_243(dx, 0, dz));
		if (dx != 0 || dz != 0) field_1724.setPosition(field_1724.method_23317() + dx, field_1724.method_23318(), field_1724.method_23321() + dz);
	}

	private void updateCrosshairTarget() {
		if (field_1724 == null || field_1687 == null) {
			field_1765 = null;
			return;
		}
		class_243 eye = new class_243(field_1724.method_23317(), field_1724.method_23320(), field_1724.method_23321());
		double yaw = Math.toRadians(field_1724.method_36454()), pitch = Math.toRadians(field_1724.method_36455());
		class_243 look = new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		// Reach is fixed at 4.5 for blocks and 3 for entities here; the game reads the player's
		// interaction-range attributes.
		class_3965 block = field_1687.method_17742(new class_3959(eye, eye.method_1019(look.method_1021(4.5)), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, field_1724));
		double reach = block.method_17783() == class_239.class_240.field_1332 ? block.getPos().method_1022(eye) : 4.5;
		field_1765 = block;
		for (class_1297 entity : field_1687.method_18112()) {
			if (entity == field_1724) continue;
			class_243 toEntity = entity.method_19538().method_1031(0, entity.getHeight() / 2, 0).method_1020(eye);
			double along = toEntity.field_1352 * look.field_1352 + toEntity.field_1351 * look.field_1351 + toEntity.field_1350 * look.field_1350;
			if (along < 0 || along > Math.min(reach, 3.0)) continue;
			class_243 closest = eye.method_1019(look.method_1021(along));
			class_243 center = entity.method_19538();
			// Entities are hit as a 0.6-wide column of their height around their position, not by
			// their own bounding box as in the game.
			if (Math.abs(closest.field_1352 - center.field_1352) <= 0.3 && Math.abs(closest.field_1350 - center.field_1350) <= 0.3
					&& closest.field_1351 >= center.field_1351 && closest.field_1351 <= center.field_1351 + entity.getHeight()) {
				field_1765 = new class_3966(entity, closest);
				reach = along;
			}
		}
	}

	public void render() {
		StandIn.drawn.clear();
		class_4597.class_4598 consumers = new class_4597.class_4598();
		if (field_1687 != null && field_1724 != null) {
			class_4184 camera = field_1773.method_19418();
			camera.update(field_1724, tickProgress);
			class_4587 matrices = new class_4587();
			for (class_1297 entity : field_1687.method_18112()) {
				if (entity != field_1724) entityRenderDispatcher.render(entity, tickProgress, matrices, consumers, 0xF000F0);
			}
			WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new RenderContext(matrices, consumers, camera, tickCounter));
			consumers.draw();
			heldItemRenderer.renderItem(tickProgress, new class_4587(), consumers, field_1724, 0xF000F0);
		}
		class_332 context = new class_332(this, consumers);
		if (field_1687 != null && field_1724 != null) field_1705.method_1753(context, tickCounter);
		if (field_1755 != null) {
			field_1755.method_25394(context, (int) field_1729.scaledX(), (int) field_1729.scaledY(), tickProgress);
		}
		context.drawDeferredElements();
	}

	public void clickSlot(class_1703 handler, int slotId, int button, class_1713 actionType) {
		StandIn.print("slot click: " + slotId + " " + button + " " + actionType.label);
		handler.onSlotClick(slotId, button, actionType, field_1724);
	}

	@Override
	public void close() {
		StandIn.print("client closed");
	}

	private record RenderContext(class_4587 matrixStack, class_4597 consumers, class_4184 camera, class_9779 tickCounter) implements WorldRenderContext {
	}
}
